/*
 * Lets callers plug in how an EGL frame buffer configuration is picked for a display.
 */
package com.albelor.livewallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}//EGLConfigChooser
