/*
 * Light quad on the default -1 to 1 square; its texture upload needs a current GL context.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** A platform light. */
public class sqPlatformaGlow extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context) {
        loadTexture(gl, context, R.drawable.platformaglow);
    }
}
