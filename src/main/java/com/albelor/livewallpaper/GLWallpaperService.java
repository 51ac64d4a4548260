/*
 * Base wallpaper service whose engines render with OpenGL ES on a GL thread of their own:
 * setRenderer creates and starts that thread, and the engine forwards surface creation, size
 * changes, surface destruction and its own end to it. setRenderer must run before the first
 * surface callback, since every callback uses the thread it creates.
 */
package com.albelor.livewallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends WallpaperService {

    /**
     * Hands its surface callbacks to a GL thread, started by setRenderer, that draws the renderer.
     */
    public class GLEngine extends Engine {
        private GLThread mGLThread;

        public GLEngine() {
            super();
        }

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            mGLThread = new GLThread(renderer, new DefaultConfigChooser(),
                                     new DefaultContextFactory(), new DefaultWindowSurfaceFactory());
            mGLThread.start();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mGLThread.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mGLThread.onWindowResize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Before super, because this blocks until the GL thread has destroyed its EGL surface
            // and stopped drawing into the window.
            mGLThread.surfaceDestroyed();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mGLThread.requestExitAndWait();
        }
    }//GLEngine
}
