package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The ship crossing the horizon to the left. */
public class sqShipL extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.shipl : R.drawable.shiplld);
    }
}
