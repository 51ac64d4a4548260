package com.albelor.gpu;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.google.android.gles_jni.GpuLog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's texture upload (these machines have no GPU): records each uploaded
 * bitmap's size in GpuLog, against the texture bound then.
 */
@Implements(GLUtils.class)
public class ShadowGLUtils {
    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        GpuLog.record("texImage2D", bitmap.getWidth(), bitmap.getHeight());
    }
}
