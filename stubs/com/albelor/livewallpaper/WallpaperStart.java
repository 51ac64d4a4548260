package com.albelor.livewallpaper;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.albelor.gpu.GpuTestRunner;
import com.google.android.gles_jni.GpuLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The start: plays Android's wallpaper manager for FantasyIslandWallpaperService under
 * Robolectric, on the GPU stand-in, and prints what the GPU got. It asserts nothing; the ordinary
 * test run leaves it out. Input as system properties: qualifiers (the screen, e.g. w480dp-h800dp),
 * xPixels (scroll offsets, e.g. 0,-300) and frames (frames printed per offset).
 *
 *   mvn -q test -Dtest=WallpaperStart -Dqualifiers=w480dp-h800dp -DxPixels=0,-300 -Dframes=2
 */
@RunWith(GpuTestRunner.class)
public class WallpaperStart {

    /** Creates the service and its engine and gives the engine a surface the display's size. */
    public static WallpaperService.Engine startEngine() {
        FantasyIslandWallpaperService service = Robolectric.setupService(FantasyIslandWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, metrics.widthPixels, metrics.heightPixels);
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void start() throws InterruptedException {
        String qualifiers = System.getProperty("qualifiers", "");
        if(!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        int frames = Integer.getInteger("frames", 3);
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        System.out.println("screen " + metrics.widthPixels + "x" + metrics.heightPixels);
        WallpaperService.Engine engine = startEngine();
        GpuLog.awaitFrames(1);

        int fontTexture = 0;
        for(GpuLog.Call call : GpuLog.calls()) {
            if(call.name.equals("texImage2D")) {
                fontTexture = fontTexture == 0 ? call.texture : fontTexture;
                System.out.println("texture " + call.texture + " uploaded " + call.args[0] + "x" + call.args[1]);
            }
        }
        for(String offset : System.getProperty("xPixels", "0").split(",")) {
            int xPixels = Integer.parseInt(offset.trim());
            engine.onOffsetsChanged(0, 0, 0, 0, xPixels, 0);
            // The frame being drawn may have read the offset before it changed.
            int first = GpuLog.frames() + 1;
            GpuLog.awaitFrames(first + frames);
            List<List<GpuLog.Call>> all = GpuLog.frameCalls();
            for(int i = first; i < first + frames; i++) {
                printFrame(i, xPixels, all.get(i), fontTexture);
            }
        }
        int done = GpuLog.calls().size();
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        List<String> after = new ArrayList<>();
        for(GpuLog.Call call : GpuLog.calls().subList(done, GpuLog.calls().size())) {
            after.add(call.name);
        }
        System.out.println("surface destroyed and engine destroyed: " + after);
    }

    private static void printFrame(int number, int xPixels, List<GpuLog.Call> frame, int fontTexture) {
        GpuLog.Call translation = null;
        Map<Integer, Integer> quads = new TreeMap<>();
        List<String> glyphs = new ArrayList<>();
        for(GpuLog.Call call : frame) {
            if(translation == null && call.name.equals("glTranslatef")) {
                translation = call;
            } else if(call.name.equals("glDrawArrays")) {
                quads.merge(call.texture, 1, Integer::sum);
                if(call.texture == fontTexture) {
                    glyphs.add(String.format("%.3f..%.3f", call.vertices[0], call.vertices[2]));
                }
            }
        }
        System.out.printf("frame %d, xPixels %d: first translation (%.3f, %.3f, %.3f); quads by texture %s;"
                          + " clock text glyph quads x %s%n", number, xPixels, translation.arg(0),
                          translation.arg(1), translation.arg(2), quads, glyphs);
    }
}
