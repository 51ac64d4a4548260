/*
 * Lets callers wrap a GL object and return the one used instead.
 */
package com.albelor.livewallpaper;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {
    GL wrap(GL gl);
}//GLWrapper
