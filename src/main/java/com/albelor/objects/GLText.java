package com.albelor.objects;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text from a font in the assets: the printable ASCII glyphs are drawn once into a texture
 * atlas, and each character of a string is one textured quad, advanced by that glyph's width.
 */
public class GLText {
    private static final char CHAR_START = 32;
    private static final char CHAR_END = 126;
    private static final int CHAR_COUNT = CHAR_END - CHAR_START + 1;

    private final GL10 gl;
    private final AssetManager assets;
    private final int[] textures = new int[1];
    private final float[] charWidths = new float[CHAR_COUNT];
    /** Each glyph's cell in the atlas: left, top, right, bottom as texture coordinates. */
    private final float[][] charRegions = new float[CHAR_COUNT][4];
    private final FloatBuffer vertexBuffer = TexturedSquare.floatBuffer(new float[8]);
    private final FloatBuffer textureBuffer = TexturedSquare.floatBuffer(new float[8]);

    private int fontPadX;
    private int fontPadY;
    private int cellWidth;
    private int cellHeight;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public GLText(GL10 gl, AssetManager assets) {
        this.gl = gl;
        this.assets = assets;
    }

    /**
     * Loads the font file from the assets at the given pixel size, with padX and padY pixels of
     * padding around each glyph's cell, and uploads the atlas as a texture.
     */
    public void load(String file, int size, int padX, int padY) {
        fontPadX = padX;
        fontPadY = padY;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.createFromAsset(assets, file));

        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeight = (float) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));
        float fontDescent = (float) Math.ceil(Math.abs(fm.descent));

        float charWidthMax = 0;
        char[] s = new char[1];
        float[] w = new float[1];
        for(int i = 0; i < CHAR_COUNT; i++) {
            s[0] = (char) (CHAR_START + i);
            paint.getTextWidths(s, 0, 1, w);
            charWidths[i] = w[0];
            charWidthMax = Math.max(charWidthMax, w[0]);
        }
        cellWidth = (int) Math.ceil(charWidthMax) + 2 * fontPadX;
        cellHeight = (int) fontHeight + 2 * fontPadY;

        // The smallest power-of-two square that holds every cell.
        int textureSize = 64;
        while((textureSize / cellWidth) * (textureSize / cellHeight) < CHAR_COUNT) {
            textureSize *= 2;
        }
        Bitmap bitmap = Bitmap.createBitmap(textureSize, textureSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int columns = textureSize / cellWidth;
        for(int i = 0; i < CHAR_COUNT; i++) {
            int x = (i % columns) * cellWidth;
            int y = (i / columns) * cellHeight;
            s[0] = (char) (CHAR_START + i);
            canvas.drawText(s, 0, 1, x + fontPadX, y + cellHeight - 1 - fontDescent - fontPadY, paint);
            charRegions[i][0] = (float) x / textureSize;
            charRegions[i][1] = (float) y / textureSize;
            charRegions[i][2] = (float) (x + cellWidth - 1) / textureSize;
            charRegions[i][3] = (float) (y + cellHeight - 1) / textureSize;
        }

        TexturedSquare.uploadTexture(gl, textures, bitmap);
    }

    /** Sets the colour, binds the font texture and turns the arrays on. */
    public void begin(float red, float green, float blue, float alpha) {
        gl.glColor4f(red, green, blue, alpha);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /** Draws the text, printable ASCII, with its first glyph's origin at (x, y). */
    public void draw(String text, float x, float y) {
        float width = cellWidth * scaleX;
        float height = cellHeight * scaleY;
        float left = x - fontPadX * scaleX;
        float bottom = y - fontPadY * scaleY;
        for(int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - CHAR_START;
            float[] region = charRegions[c];
            vertexBuffer.put(new float[] {
                left, bottom, left + width, bottom, left, bottom + height, left + width, bottom + height
            }).position(0);
            textureBuffer.put(new float[] {
                region[0], region[3], region[2], region[3], region[0], region[1], region[2], region[1]
            }).position(0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
            left += charWidths[c] * scaleX;
        }
    }

    /** Turns the arrays off again. */
    public void end() {
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }
}
