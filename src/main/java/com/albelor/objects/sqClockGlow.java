/*
 * Glow quad on the default -1 to 1 square; its texture upload needs a current GL context.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The clock's glow. */
public class sqClockGlow extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context) {
        loadTexture(gl, context, R.drawable.clockglow);
    }
}
