/*
 * Creates and destroys EGL contexts for the EGLContextFactory interface, adding a client version
 * attribute only when a nonzero version is asked for, and never sharing objects with another
 * context.
 */
package com.albelor.livewallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultContextFactory implements EGLContextFactory {
    /**EGL attribute key for the requested client version*/
    private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /**
     * Creates a context for the requested client version; version 0 passes no attributes
     */
    public EGLContext createContext(EGL10 egl,
                                    EGLDisplay display,
                                    EGLConfig eglConfig,
                                    int eglContextClientVersion) {
        int[] attrib_list_gl20 = {    //requested client version:
            EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion,
            EGL10.EGL_NONE
        };
        // A null list lets EGL use its default client version; for version 2 the list sent is
        // [0x3098, 2, EGL_NONE].
        int[] attrib_list = (eglContextClientVersion != 0) ? attrib_list_gl20 : null;
        // EGL_NO_CONTEXT as share context means no textures or buffers are shared with any other
        // context.
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT,
                                    attrib_list);
    }

    public void destroyContext(EGL10 egl, EGLDisplay display,
                               EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
