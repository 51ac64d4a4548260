package com.albelor.livewallpaper;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Owns one engine's EGL display, context and window surface and draws the renderer's frames
 * continuously while it has a surface and a size. The surface callbacks come from the engine's
 * thread; the EGL surface is destroyed here while holding this object's lock.
 */
class GLThread extends Thread {
    private final GLSurfaceView.Renderer mRenderer;
    private final EGLConfigChooser mConfigChooser;
    private final EGLContextFactory mContextFactory;
    private final EGLWindowSurfaceFactory mWindowSurfaceFactory;

    private EGL10 mEgl;
    private EGLDisplay mDisplay;
    private EGLConfig mConfig;
    private EGLContext mContext;
    private EGLSurface mSurface;

    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    private boolean mSizeChanged;
    private boolean mDone;
    private boolean mExited;
    private int mWidth;
    private int mHeight;

    GLThread(GLSurfaceView.Renderer renderer, EGLConfigChooser configChooser,
             EGLContextFactory contextFactory, EGLWindowSurfaceFactory windowSurfaceFactory) {
        super("GLThread");
        mRenderer = renderer;
        mConfigChooser = configChooser;
        mContextFactory = contextFactory;
        mWindowSurfaceFactory = windowSurfaceFactory;
    }

    @Override
    public void run() {
        try {
            guardedRun();
        } catch(InterruptedException ex) {
            // Ends the thread
        } finally {
            synchronized(this) {
                destroySurface();
                if(mContext != null) {
                    mContextFactory.destroyContext(mEgl, mDisplay, mContext);
                    mContext = null;
                }
                if(mDisplay != null) {
                    mEgl.eglTerminate(mDisplay);
                }
                mExited = true;
                notifyAll();
            }
        }
    }

    private void guardedRun() throws InterruptedException {
        mEgl = (EGL10) EGLContext.getEGL();
        mDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        mEgl.eglInitialize(mDisplay, new int[2]);
        mConfig = mConfigChooser.chooseConfig(mEgl, mDisplay);
        GL10 gl = null;
        while(true) {
            boolean createdContext = false;
            boolean changed = false;
            boolean createSurface;
            SurfaceHolder holder;
            int width;
            int height;
            synchronized(this) {
                while(true) {
                    if(mDone) {
                        return;
                    }
                    if(!mHasSurface && mSurface != null) {
                        destroySurface();
                        notifyAll();
                    }
                    if(mHasSurface && mWidth > 0 && mHeight > 0) {
                        break;
                    }
                    wait();
                }
                if(mContext == null) {
                    // Client version 0: the renderer draws with OpenGL ES 1 calls
                    mContext = mContextFactory.createContext(mEgl, mDisplay, mConfig, 0);
                    gl = (GL10) mContext.getGL();
                    createdContext = true;
                }
                createSurface = mSurface == null;
                holder = mHolder;
                changed = mSizeChanged;
                mSizeChanged = false;
                width = mWidth;
                height = mHeight;
            }
            if(createSurface) {
                // Outside the lock: the factory retries until the window is valid, and the engine's
                // surfaceDestroyed and requestExitAndWait must not wait for that meanwhile.
                EGLSurface surface = mWindowSurfaceFactory.createWindowSurface(mEgl, mDisplay, mConfig, holder);
                if(surface == null) {
                    // Only requestExitAndWait's interrupt ends the retries without a surface
                    return;
                }
                synchronized(this) {
                    mSurface = surface;
                }
                mEgl.eglMakeCurrent(mDisplay, surface, surface, mContext);
                changed = true;
            }
            if(createdContext) {
                mRenderer.onSurfaceCreated(gl, mConfig);
            }
            if(changed) {
                mRenderer.onSurfaceChanged(gl, width, height);
            }
            mRenderer.onDrawFrame(gl);
            mEgl.eglSwapBuffers(mDisplay, mSurface);
        }
    }

    /**Call with this object's lock held*/
    private void destroySurface() {
        if(mSurface != null) {
            mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            mWindowSurfaceFactory.destroySurface(mEgl, mDisplay, mSurface);
            mSurface = null;
        }
    }

    synchronized void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        mHasSurface = true;
        notifyAll();
    }

    synchronized void onWindowResize(int width, int height) {
        mWidth = width;
        mHeight = height;
        mSizeChanged = true;
        notifyAll();
    }

    /**
     * Returns once the thread has destroyed the EGL surface and draws no more frames.
     */
    synchronized void surfaceDestroyed() {
        mHasSurface = false;
        notifyAll();
        while(mSurface != null && !mExited) {
            try {
                wait();
            } catch(InterruptedException ex) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Ends the thread, which destroys the context and terminates the display, and waits for it.
     */
    void requestExitAndWait() {
        // Also ends the window surface factory's retries
        interrupt();
        synchronized(this) {
            mDone = true;
            notifyAll();
        }
        try {
            join();
        } catch(InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
}//GLThread
