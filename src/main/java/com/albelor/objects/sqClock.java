/*
 * Clock quad on the default square from -1 to 1, textured only once a GL context is current.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The floating clock. */
public class sqClock extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context) {
        loadTexture(gl, context, R.drawable.clock);
    }
}
