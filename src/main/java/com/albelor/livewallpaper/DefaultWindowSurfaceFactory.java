package com.albelor.livewallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
                                          EGLConfig config, Object nativeWindow) {
        EGLSurface result = null;
        // Failed attempts are retried, so this blocks until a surface is created or the thread is
        // interrupted, which returns null.
        while(result == null && !Thread.currentThread().isInterrupted()) {
            try {
                result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
            } catch(Throwable ex) {
                // Ignore and retry
            } finally {
                if(result == null) {
                    // Sleep and retry
                    try {
                        // A 10 ms pause between attempts
                        Thread.sleep(10);
                    } catch(InterruptedException ex2) {
                        // Ends the loop
                        Thread.currentThread().interrupt();
                    }
                }
            }//try-catch-finally
        }//while
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display,
                               EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
