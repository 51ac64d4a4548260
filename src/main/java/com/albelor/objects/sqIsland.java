package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The island, hd drawable on screens 800 pixels high and above. */
public class sqIsland extends TexturedSquare {
    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.islandhdgif : R.drawable.islandldgif);
    }
}
