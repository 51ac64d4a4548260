/*
 * Drives a wallpaper engine's surface callbacks and lifecycle and checks the logged GPU calls. The
 * GL thread should draw only while it has a surface and follow size changes. It should release its
 * EGL objects on destroy, even while no window surface can be made. The depth-config chooser
 * should reject an empty result.
 */
package com.albelor.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.albelor.gpu.GpuTestRunner;
import com.google.android.gles_jni.GpuLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;

@RunWith(GpuTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperEngineTest {
    @Before
    public void clearLog() {
        // The log is static and shared, so clearing it keeps earlier tests' calls out of called
        // and frames.
        GpuLog.clear();
    }

    /** Whether the GPU got the call, with these arguments where some are given. */
    private static boolean called(String name, Object... args) {
        // With no args given only the name must match; otherwise every argument must equal the
        // logged one.
        return GpuLog.calls().stream().anyMatch(
                c -> c.name.equals(name) && (args.length == 0 || Arrays.equals(c.args, args)));
    }

    @Test
    public void drawsWhileItHasASurfaceAndFollowsItsSize() throws Exception {
        WallpaperService.Engine engine = WallpaperStart.startEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        try {
            GpuLog.awaitFrames(3);
            // The first viewport is expected at the 480 by 800 size of the test's screen
            // qualifier.
            assertTrue(called("glViewport", 0, 0, 480, 800));

            engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
            // Two more frames ensure that at least one of them began after the resize was
            // recorded.
            GpuLog.awaitFrames(GpuLog.frames() + 2);
            assertTrue(called("glViewport", 0, 0, 800, 480));

            engine.onSurfaceDestroyed(holder);
            // No waiting is needed here: onSurfaceDestroyed returns only after the GL thread has
            // destroyed the surface.
            assertTrue(called("eglDestroySurface"));
            int frames = GpuLog.frames();
            // A frame count unchanged after 200 ms shows that drawing stopped with the surface.
            Thread.sleep(200);
            assertEquals(frames, GpuLog.frames());

            engine.onSurfaceCreated(holder);
            GpuLog.awaitFrames(frames + 2);
        } finally {
            engine.onDestroy();
        }
    }

    @Test
    public void destroyEndsTheGLThreadAndItsContext() throws Exception {
        WallpaperService.Engine engine = WallpaperStart.startEngine();
        GpuLog.awaitFrames(1);
        engine.onDestroy();

        assertFalse(Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().equals("GLThread") && t.isAlive()));
        assertTrue(called("eglDestroyContext"));
        assertTrue(called("eglTerminate"));
    }

    @Test
    public void destroyEndsTheGLThreadWhileTheWindowHasNoSurface() throws Exception {
        WallpaperService.Engine engine = Robolectric.setupService(FantasyIslandWallpaperService.class)
                .onCreateEngine();
        // Every SurfaceHolder method returns null, so the window never becomes valid and window
        // surface creation keeps retrying.
        SurfaceHolder noSurface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> null);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(noSurface);
        engine.onSurfaceChanged(noSurface, PixelFormat.RGBA_8888, 480, 800);
        // Polls until the GL thread has attempted a window surface, so it is inside the retries
        // before the engine is destroyed.
        while(!called("eglCreateWindowSurface")) {
            Thread.sleep(10);
        }
        // Runs on a second thread so that a hang shows as a thread still alive after the
        // five-second join, instead of blocking the test.
        Thread destroy = new Thread(() -> {
            engine.onSurfaceDestroyed(noSurface);
            engine.onDestroy();
        });
        destroy.start();
        destroy.join(5000);

        assertFalse(destroy.isAlive());
        assertTrue(called("eglDestroyContext"));
    }

    @Test
    public void chooserWithoutADepthConfigThrows() {
        // Answers every call with true and writes 0 into args[4], the found-config count of
        // eglChooseConfig, so the call succeeds but finds no configs.
        EGL10 noConfigs = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
                new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                    ((int[]) args[4])[0] = 0;
                    return true;
                });
        assertThrows(IllegalArgumentException.class,
                     () -> new DefaultConfigChooser().chooseConfig(noConfigs, null));
    }
}
