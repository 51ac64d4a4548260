/*
 * Unit quad from -1 to 1; loadGLTexture picks moonglow for screens 800 pixels high or more, else
 * moonglowld.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The moon's pulsing glow. */
public class sqMoonGlow extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.moonglow : R.drawable.moonglowld);
    }
}
