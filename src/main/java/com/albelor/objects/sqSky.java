/*
 * Wide quad whose texture is skyjpg on screens 800 pixels high or more and skyjpgld below that.
 */
package com.albelor.objects;

import android.content.Context;

import com.albelor.R;

import javax.microedition.khronos.opengles.GL10;

/** The night sky, spanning the scene. */
public class sqSky extends TexturedSquare {
    public sqSky() {
        // Half-sizes 2.2 by 1.1 make the quad 4.4 wide and 2.2 high, twice as wide as it is tall.
        super(2.2f, 1.1f);
    }

    public void loadGLTexture(GL10 gl, Context context, int screenHeight) {
        loadTexture(gl, context, screenHeight >= 800 ? R.drawable.skyjpg : R.drawable.skyjpgld);
    }
}
