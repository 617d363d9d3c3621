/*
 * Tests whether the default EGL display offers at least one config with the requested color
 * channel, depth and stencil sizes. It initializes the display, asks eglChooseConfig for up to 100
 * matches, and reports true only when the call succeeds and the returned count is above zero.
 */
package app.thread;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglUtils {
    public static boolean isConfigAvailable(int red, int green, int blue, int alpha, int depth, int stencil) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        EGLConfig[] configs = new EGLConfig[100];
        int[] numConfigs = new int[1];
        // red, green, blue, alpha, depth and stencil sizes, terminated by EGL_NONE
        boolean chosen = egl.eglChooseConfig(display, new int[]{12324, red, 12323, green, 12322, blue, 12321, alpha, 12325, depth, 12326, stencil, 12344}, configs, 100, numConfigs);
        return chosen && numConfigs[0] > 0;
    }
}
