package com.albelor.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;

import com.albelor.gpu.GpuTestRunner;
import com.google.android.gles_jni.GpuLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(GpuTestRunner.class)
public class ScrollTest {

    /** The x of the first translation in a frame drawn wholly after the scroll. */
    private static float sceneXAfterScroll(int xPixels) throws InterruptedException {
        WallpaperService.Engine engine = WallpaperStart.startEngine();
        try {
            GpuLog.awaitFrames(1);
            engine.onOffsetsChanged(0, 0, 0, 0, xPixels, 0);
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
        assertEquals(1.317f + 808.0f / 480 * (-300 / 300.0f), sceneXAfterScroll(-300), 1e-4);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void landscapeScrollsBy600() throws InterruptedException {
        assertEquals(0.2f - 300 / 600.0f, sceneXAfterScroll(-300), 1e-4);
    }
}
