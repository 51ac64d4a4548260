/*
 * Unit quad from -1 to 1; loadGLTexture picks silnik for screens 800 pixels high or more, else
 * silnikld.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** An engine glow under the island. */
public class sqEngine extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.silnik : R.drawable.silnikld);
    }
}
