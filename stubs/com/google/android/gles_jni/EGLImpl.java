package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the device's EGL (these machines have no GPU): one display with one config,
 * contexts and window surfaces as plain objects, each call recorded in GpuLog. eglSwapBuffers
 * ends a frame and waits one display refresh, 16 ms.
 */
public class EGLImpl implements EGL10 {
    /** The one config's attributes, as pairs. */
    private static final int[] CONFIG_ATTRIBUTES = {
        EGL_RED_SIZE, 8, EGL_GREEN_SIZE, 8, EGL_BLUE_SIZE, 8, EGL_ALPHA_SIZE, 8,
        EGL_DEPTH_SIZE, 16, EGL_STENCIL_SIZE, 0, EGL_SURFACE_TYPE, EGL_WINDOW_BIT | EGL_PBUFFER_BIT
    };
    private final EGLConfig mConfig = new EGLConfig() {};
    private final EGLDisplay mDisplay = new EGLDisplayImpl(1);
    private long mNextHandle = 1;
    private EGLContext mCurrentContext = EGL_NO_CONTEXT;
    private EGLSurface mCurrentSurface = EGL_NO_SURFACE;

    private static int attribute(int attribute) {
        for(int i = 0; i < CONFIG_ATTRIBUTES.length; i += 2) {
            if(CONFIG_ATTRIBUTES[i] == attribute) {
                return CONFIG_ATTRIBUTES[i + 1];
            }
        }
        return 0;
    }

    public synchronized EGLDisplay eglGetDisplay(Object native_display) {
        GpuLog.record("eglGetDisplay", native_display);
        return mDisplay;
    }

    public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
        GpuLog.record("eglInitialize", display);
        if(major_minor != null) {
            major_minor[0] = 1;
            major_minor[1] = 0;
        }
        return true;
    }

    /** The config matches when it has at least each requested size or bit value. */
    public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs,
                                   int config_size, int[] num_config) {
        GpuLog.record("eglChooseConfig", display, attrib_list);
        boolean match = true;
        for(int i = 0; attrib_list != null && attrib_list[i] != EGL_NONE; i += 2) {
            int value = attrib_list[i + 1];
            match &= value == EGL_DONT_CARE || attribute(attrib_list[i]) >= value;
        }
        num_config[0] = match ? 1 : 0;
        if(match && configs != null && config_size > 0) {
            configs[0] = mConfig;
        }
        return true;
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        // An attribute missing from CONFIG_ATTRIBUTES reads as 0 here, where Android's EGL reports
        // the config's actual value.
        value[0] = attribute(attribute);
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
        num_config[0] = 1;
        if(configs != null && config_size > 0) {
            configs[0] = mConfig;
        }
        return true;
    }

    public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig config,
                                                    EGLContext share_context, int[] attrib_list) {
        GpuLog.record("eglCreateContext", display, config, share_context, attrib_list);
        return new EGLContextImpl(mNextHandle++);
    }

    public synchronized EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config,
                                                          Object native_window, int[] attrib_list) {
        GpuLog.record("eglCreateWindowSurface", display, config, native_window, attrib_list);
        // Like the device, a window needs a Surface. The holder comes from the sandbox's own
        // classes, so its getSurface is looked up by name.
        Object surface;
        try {
            surface = native_window.getClass().getMethod("getSurface").invoke(native_window);
        } catch(ReflectiveOperationException ex) {
            surface = null;
        }
        if(surface == null) {
            throw new IllegalArgumentException("Make sure the SurfaceHolder has a valid Surface");
        }
        return new EGLSurfaceImpl(mNextHandle++);
    }

    public synchronized EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) {
        GpuLog.record("eglCreatePbufferSurface", display, config, attrib_list);
        return new EGLSurfaceImpl(mNextHandle++);
    }

    public synchronized EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config,
                                                          Object native_pixmap, int[] attrib_list) {
        GpuLog.record("eglCreatePixmapSurface", display, config, native_pixmap, attrib_list);
        return new EGLSurfaceImpl(mNextHandle++);
    }

    public synchronized boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
                                               EGLContext context) {
        GpuLog.record("eglMakeCurrent", display, draw, read, context);
        mCurrentSurface = draw;
        mCurrentContext = context;
        return true;
    }

    /**
     * Destroying a context or surface frees nothing here; Android's EGL releases them.
     */
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        GpuLog.record("eglDestroyContext", display, context);
        return true;
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        GpuLog.record("eglDestroySurface", display, surface);
        return true;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        GpuLog.record("eglSwapBuffers", display, surface);
        try {
            // No buffer is shown: the swap only counts a frame in GpuLog and sleeps a fixed 16 ms,
            // where Android's EGL posts the drawn buffer to the window.
            Thread.sleep(16);
        } catch(InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    public boolean eglTerminate(EGLDisplay display) {
        GpuLog.record("eglTerminate", display);
        return true;
    }

    public synchronized EGLContext eglGetCurrentContext() {
        return mCurrentContext;
    }

    public synchronized EGLDisplay eglGetCurrentDisplay() {
        return mDisplay;
    }

    public synchronized EGLSurface eglGetCurrentSurface(int readdraw) {
        return mCurrentSurface;
    }

    public int eglGetError() {
        // No error is ever reported here, unlike Android's EGL, which returns the last call's
        // error.
        return EGL_SUCCESS;
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        // Only EGL_CONFIG_ID has a value, 1, and every other attribute reads 0, where Android's
        // EGL gives the real values.
        value[0] = attribute == EGL_CONFIG_ID ? 1 : 0;
        return true;
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        value[0] = attribute == EGL_CONFIG_ID ? 1 : 0;
        return true;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        // Names other than EGL_VERSION give an empty string here; Android's EGL returns its vendor
        // and extension strings.
        return name == EGL_VERSION ? "1.0" : "";
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }

    public boolean eglReleaseThread() {
        return true;
    }
}
