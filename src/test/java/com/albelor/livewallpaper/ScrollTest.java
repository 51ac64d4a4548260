/*
 * Checks how far a horizontal wallpaper offset moves the scene on several screen sizes and
 * rotations. Each test reads the x argument of the first glTranslatef in the first frame that is
 * drawn wholly after the offset change, and compares it with the expected start plus the scaled
 * scroll.
 */
package com.albelor.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.albelor.gpu.GpuTestRunner;
import com.google.android.gles_jni.GpuLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(GpuTestRunner.class)
public class ScrollTest {

    /** The x of the first translation in a frame drawn wholly after the scroll. */
    private static float sceneXAfterScroll(int xPixels) throws InterruptedException {
        WallpaperService.Engine engine = WallpaperStart.startEngine();
        try {
            GpuLog.awaitFrames(1);
            engine.onOffsetsChanged(0, 0, 0, 0, xPixels, 0);
            // frames() counts completed frames, so the frame at index frames() may be drawing
            // while the offset changes. The next index starts wholly after the change, and
            // awaiting first + 1 frames ensures it is logged.
            int first = GpuLog.frames() + 1;
            GpuLog.awaitFrames(first + 1);
            return GpuLog.frameCalls().get(first).stream()
                    .filter(c -> c.name.equals("glTranslatef")).findFirst().get().arg(0);
        } finally {
            engine.onDestroy();
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-port")
    public void portraitUnder700WideScrollsBy808PerWidth() throws InterruptedException {
        // Expects 1.317 shifted by 808/480 per 300 pixels, so -300 gives about -0.366.
        assertEquals(1.317f + 808.0f / 480 * (-300 / 300.0f), sceneXAfterScroll(-300), 1e-4);
    }

    @Test
    @Config(qualifiers = "w900dp-h1600dp-port")
    public void portraitFrom700WideScrollsBy800PerWidth() throws InterruptedException {
        // Expects 1.32 - 800/900, about 0.431.
        assertEquals(1.32f + 800.0f / 900 * (-300 / 300.0f), sceneXAfterScroll(-300), 1e-4);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void rotatedDisplayScrollsBy800PerWidth() throws InterruptedException {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // With the display rotated, expects 0.2 + 0.625 × -0.5 = -0.1125.
        assertEquals(0.2f + 800.0f / 1280 * (-300 / 600.0f), sceneXAfterScroll(-300), 1e-4);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void landscapeScrollsBy600() throws InterruptedException {
        // Expects 0.2 - 0.5 = -0.3, with no width factor.
        assertEquals(0.2f - 300 / 600.0f, sceneXAfterScroll(-300), 1e-4);
    }
}
