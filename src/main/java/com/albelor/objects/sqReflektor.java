package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** A searchlight beam, its top end 1.8 above its centre, where the renderer pivots it. */
public class sqReflektor extends TexturedSquare {
    public sqReflektor() {
        super(0.3f, 1.8f);
    }

    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.reflektor : R.drawable.reflektorld);
    }
}
