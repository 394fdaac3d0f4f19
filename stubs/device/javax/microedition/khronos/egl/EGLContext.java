// Device stand-in (test class path only): takes the place of the phone's EGL. javax classes load
// outside Robolectric's sandbox, so the real class would run its native initialiser and fail; this
// one hands out an EGL10 that offers one config and answers every call with success.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Gives out one shared EGL10 whose calls touch no driver, unlike Android's EGL, which calls the
 * device's native EGL; every query succeeds, and every create or current call returns the EGL_NO_
 * constants.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new StandInEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    static final class StandInEgl implements EGL10 {
        private static final EGLConfig CONFIG = new EGLConfig() {};

        /**
         * Ignores the attribute list and always reports exactly one config, filling the first slot
         * when there is room; the real EGL counts only matching configs.
         */
        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
            if (configs != null && size > 0) configs[0] = CONFIG;
            if (count != null) count[0] = 1;
            return true;
        }

        public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
            return eglChooseConfig(display, null, configs, size, count);
        }

        public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object target) { return true; }
        /**
         * On real EGL, EGL_NO_CONTEXT means creation failed; here it is the normal answer.
         */
        public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) { return EGL_NO_CONTEXT; }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) { return EGL_NO_SURFACE; }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) { return EGL_NO_SURFACE; }
        public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) { return EGL_NO_SURFACE; }
        public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
        public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return true; }
        public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
        public EGLDisplay eglGetCurrentDisplay() { return EGL_NO_DISPLAY; }
        public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }
        public EGLDisplay eglGetDisplay(Object nativeDisplay) { return EGL_NO_DISPLAY; }
        public int eglGetError() { return EGL_SUCCESS; }
        public boolean eglInitialize(EGLDisplay display, int[] version) { return true; }
        public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return true; }
        public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return true; }
        public String eglQueryString(EGLDisplay display, int name) { return ""; }
        public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return true; }
        public boolean eglReleaseThread() { return true; }
        public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
        public boolean eglTerminate(EGLDisplay display) { return true; }
        public boolean eglWaitGL() { return true; }
        public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
    }
}
