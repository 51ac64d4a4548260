package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** A band of clouds as wide as the scene. */
public class sqClouds extends TexturedSquare {
    public sqClouds() {
        super(2.2f, 1.1f);
    }

    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.cloudsxs : R.drawable.cloudsxsld);
    }
}
