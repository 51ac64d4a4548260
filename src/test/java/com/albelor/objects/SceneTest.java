/*
 * Checks the scene through the logged GPU calls: which textures are uploaded, in what order, at
 * 800 pixels high, and how many quads each texture draws in a frame. It also checks which drawable
 * each object picks around its screen-height thresholds, and that GLText advances each glyph by
 * the font's measured width.
 */
package com.albelor.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;

import com.albelor.gpu.GpuTestRunner;
import com.albelor.livewallpaper.WallpaperStart;
import com.google.android.gles_jni.GpuLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

@RunWith(GpuTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SceneTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private GL10 gl;

    @Before
    public void setUp() {
        GpuLog.clear();
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // A context made directly, with no display or config, gives a GL for loading textures on
        // the test thread without starting an engine.
        gl = (GL10) egl.eglCreateContext(null, null, EGL10.EGL_NO_CONTEXT, null).getGL();
    }

    private static List<GpuLog.Call> calls(String name) {
        return GpuLog.calls().stream().filter(c -> c.name.equals(name)).collect(Collectors.toList());
    }

    /**
     * Returns the width argument of the first texture upload made by load; the width tells which
     * drawable was picked.
     */
    private static int uploadedWidth(Runnable load) {
        GpuLog.clear();
        load.run();
        return (Integer) calls("texImage2D").get(0).args[0];
    }

    @Test
    public void sceneLoadsEveryTextureAndDrawsEachLayer() throws InterruptedException {
        WallpaperService.Engine engine = WallpaperStart.startEngine();
        try {
            GpuLog.awaitFrames(2);
        } finally {
            engine.onDestroy();
        }
        // The font, then island, sky, clouds, foreground, moon, moon glow, searchlight, both ships,
        // engine, island glow, platform glow, boat, clock and clock glow, hd at 800 pixels high.
        List<GpuLog.Call> uploads = calls("texImage2D");
        int[] widths = uploads.stream().mapToInt(c -> (Integer) c.args[0]).toArray();
        assertArrayEquals(new int[] {1024, 64, 64, 64, 64, 64, 64, 64, 64, 64, 64, 32, 32, 32, 64, 64}, widths);

        List<GpuLog.Call> frame = GpuLog.frameCalls().get(1);
        // For each uploaded texture, counts the glDrawArrays calls in frame index 1, the second
        // logged frame, that drew with that texture.
        int[] quads = uploads.stream().mapToInt(u -> (int) frame.stream()
                .filter(c -> c.name.equals("glDrawArrays") && c.texture == u.texture).count()).toArray();
        // A ship is drawn only while it crosses the horizon.
        assertTrue(quads[8] + quads[9] <= 1);
        // Indices 8 and 9 are the two ships; they are zeroed after the check, since which one
        // appears, if either, depends on timing.
        quads[8] = quads[9] = 0;
        assertArrayEquals(new int[] {5, 1, 1, 4, 1, 1, 1, 2, 0, 0, 2, 1, 4, 1, 1, 1}, quads);
    }

    @Test
    public void drawableFollowsScreenHeight() {
        // Foreground thresholds: 479 picks the 16-wide xld drawable, 480 and 799 the 32-wide ld
        // one, and 800 the 64-wide hd one.
        assertEquals(16, uploadedWidth(() -> new sqForeground().loadGLTexture(gl, context, 479)));
        assertEquals(32, uploadedWidth(() -> new sqForeground().loadGLTexture(gl, context, 480)));
        assertEquals(32, uploadedWidth(() -> new sqForeground().loadGLTexture(gl, context, 799)));
        assertEquals(64, uploadedWidth(() -> new sqForeground().loadGLTexture(gl, context, 800)));
        // sqIsland has a single threshold, at 800.
        assertEquals(32, uploadedWidth(() -> new sqIsland().loadGLTexture(gl, context, 799)));
        assertEquals(64, uploadedWidth(() -> new sqIsland().loadGLTexture(gl, context, 800)));
    }

    @Test
    public void clockTextAdvancesByGlyphWidths() {
        float scale = 0.01f;
        GLText text = new GLText(gl, context.getAssets());
        text.load("Roboto-Regular.ttf", 50, 2, 2);
        text.setScale(scale, scale);
        text.begin(1, 1, 1, 1);
        text.draw("10:01", 0, 0);
        text.end();

        List<GpuLog.Call> glyphs = calls("glDrawArrays");
        // One quad per character of "10:01".
        assertEquals(5, glyphs.size());
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        paint.setTextSize(50);
        float[] advances = new float[4];
        for(int i = 0; i < 4; i++) {
            // vertices[0] is each quad's left x; the padding offset is the same for every quad, so
            // successive differences are pure advances.
            advances[i] = glyphs.get(i + 1).vertices[0] - glyphs.get(i).vertices[0];
            // The expected advance is the single character's measured width times the scale, such
            // as the '1' for i = 0.
            assertEquals(paint.measureText("10:01", i, i + 1) * scale, advances[i], 1e-5);
        }
        assertTrue(advances[2] < advances[1]);   // ':' is narrower than '0'
    }
}
