/*
 * Abstracts creating and destroying EGL contexts so context setup can be swapped; createContext
 * also receives the requested client version.
 */
package com.albelor.livewallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLContextFactory {
    EGLContext createContext(EGL10 egl, EGLDisplay display,
                             EGLConfig config, int eglContextClientVersion);
    void destroyContext(EGL10 egl, EGLDisplay display,
                        EGLContext context);
}
