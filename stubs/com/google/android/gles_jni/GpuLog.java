package com.google.android.gles_jni;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's GPU (these machines have none): the record of what the EGL and GL
 * stand-ins were asked, in order. eglSwapBuffers ends a frame; glDrawArrays keeps the positions it
 * drew from the vertex array and the texture bound then; texImage2D keeps the uploaded size.
 */
public final class GpuLog {
    public static final class Call {
        public final String name;
        public final Object[] args;
        /** The texture bound when the call was made. */
        public final int texture;
        /** For glDrawArrays: each drawn vertex's coordinates, as many per vertex as glVertexPointer gave. */
        public final float[] vertices;

        Call(String name, Object[] args, int texture, float[] vertices) {
            this.name = name;
            this.args = args;
            this.texture = texture;
            this.vertices = vertices;
        }

        public float arg(int i) {
            return ((Number) args[i]).floatValue();
        }
    }

    private static final List<Call> calls = new ArrayList<>();
    private static int frames;
    private static int nextTexture;
    private static int boundTexture;
    private static int vertexSize;
    private static FloatBuffer vertexPointer;

    private GpuLog() {
    }

    public static synchronized void clear() {
        calls.clear();
        frames = 0;
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public static synchronized int frames() {
        return frames;
    }

    /** Waits until the given number of frames has been swapped in all, for ten seconds at most. */
    public static synchronized void awaitFrames(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while(frames < count && System.currentTimeMillis() < end) {
            GpuLog.class.wait(100);
        }
        if(frames < count) {
            throw new IllegalStateException("only " + frames + " of " + count + " frames drawn");
        }
    }

    /** The calls of each whole frame, in order. */
    public static synchronized List<List<Call>> frameCalls() {
        List<List<Call>> result = new ArrayList<>();
        List<Call> frame = new ArrayList<>();
        for(Call call : calls) {
            frame.add(call);
            if(call.name.equals("eglSwapBuffers")) {
                result.add(frame);
                frame = new ArrayList<>();
            }
        }
        return result;
    }

    public static synchronized void record(String name, Object... args) {
        float[] vertices = null;
        switch(name) {
            case "glGenTextures":
                int[] names = (int[]) args[1];
                for(int i = 0; i < (Integer) args[0]; i++) {
                    names[(Integer) args[2] + i] = ++nextTexture;
                }
                break;
            case "glBindTexture":
                boundTexture = (Integer) args[1];
                break;
            case "glVertexPointer":
                vertexSize = (Integer) args[0];
                vertexPointer = (FloatBuffer) args[3];
                break;
            case "glDrawArrays":
                vertices = new float[(Integer) args[2] * vertexSize];
                vertexPointer.duplicate().position((Integer) args[1] * vertexSize).get(vertices);
                break;
            case "eglSwapBuffers":
                frames++;
                GpuLog.class.notifyAll();
                break;
            default:
                break;
        }
        calls.add(new Call(name, args, boundTexture, vertices));
    }
}
