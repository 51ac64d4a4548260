package com.albelor.livewallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultConfigChooser implements EGLConfigChooser {
    /**Asks for a depth buffer: the renderer enables GL_DEPTH_TEST*/
    private final int[] mConfigSpec = {
        EGL10.EGL_DEPTH_SIZE, 16,
        EGL10.EGL_NONE
    };

    /**
     * Returns the first matching configuration; none is an IllegalArgumentException
     */
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        if(!egl.eglChooseConfig(display, mConfigSpec, configs, 1, numConfig) || numConfig[0] <= 0) {
            throw new IllegalArgumentException("No EGL config with a depth buffer");
        }
        return configs[0];
    }
}
