package com.albelor.gpu;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Part of the GPU stand-in: a Robolectric runner under which the code under test, the tests and
 * EGLContext.getEGL() (whose javax.microedition.khronos classes Robolectric leaves to the class
 * path) all reach the one com.google.android.gles_jni stand-in and its GpuLog.
 */
public class GpuTestRunner extends RobolectricTestRunner {
    public GpuTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.google.android.gles_jni")
                .build();
    }
}
