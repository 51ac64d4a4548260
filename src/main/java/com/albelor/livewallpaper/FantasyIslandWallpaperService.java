/*
 * Supplies the OpenGL ES 2 wallpaper base service with a LessonTwoRenderer built on this service.
 */
package com.albelor.livewallpaper;

import android.opengl.GLSurfaceView;

public class FantasyIslandWallpaperService extends OpenGLES2WallpaperService {
    @Override
    GLSurfaceView.Renderer getNewRenderer() {
        return new LessonTwoRenderer(this);
    }
}
