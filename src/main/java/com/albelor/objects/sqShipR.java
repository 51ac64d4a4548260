package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The ship crossing the horizon to the right. */
public class sqShipR extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.shipr : R.drawable.shiprldpng);
    }
}
