package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's EGL context (these machines have no GPU): its GL10 records each call
 * in GpuLog, which hands out texture names for glGenTextures.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;
    private final GL mGL = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                GpuLog.record(method.getName(), args == null ? new Object[0] : args);
                Class<?> type = method.getReturnType();
                return type == int.class ? 0 : type == boolean.class ? false : null;
            });

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return mGL;
    }
}
