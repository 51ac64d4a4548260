package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The horizon in front of the sea, spanning the scene; xld drawable on screens under 480 pixels high. */
public class sqForeground extends TexturedSquare {
    public sqForeground() {
        super(2.2f, 1.1f);
    }

    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        int drawable = R.drawable.foregroundxldgif;
        if(screenHeight >= 800) {
            drawable = R.drawable.foregroundhdgif;
        } else if(screenHeight >= 480) {
            drawable = R.drawable.foregroundldgif;
        }
        loadTexture(gl, context, drawable);
    }
}
