package com.albelor.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad centred on the origin, drawn as one triangle strip. Each scene object names its
 * drawable and its size; the renderer places, scales and tints it.
 */
abstract class TexturedSquare {
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    private final int[] textures = new int[1];

    /** A unit quad, from -1 to 1 on both axes. */
    TexturedSquare() {
        this(1.0f, 1.0f);
    }

    /** Only allocates the buffers: no GL context exists yet. */
    TexturedSquare(float halfWidth, float halfHeight) {
        vertexBuffer = floatBuffer(new float[] {
            -halfWidth, -halfHeight, 0.0f,   // bottom left
             halfWidth, -halfHeight, 0.0f,   // bottom right
            -halfWidth,  halfHeight, 0.0f,   // top left
             halfWidth,  halfHeight, 0.0f    // top right
        });
        // The bitmap's first row is its top, at t = 0.
        textureBuffer = floatBuffer(new float[] {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
        });
    }

    static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    /** Uploads the drawable as this object's texture. */
    void loadTexture(GL10 gl, Context context, int drawable) {
        uploadTexture(gl, textures, BitmapFactory.decodeResource(context.getResources(), drawable));
    }

    /** Uploads the bitmap, with linear filters, to a new texture named in textures[0]; recycles it. */
    static void uploadTexture(GL10 gl, int[] textures, Bitmap bitmap) {
        gl.glGenTextures(1, textures, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
    }

    public void draw(GL10 gl) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        gl.glEnable(GL10.GL_BLEND);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }
}
