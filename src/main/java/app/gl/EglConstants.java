/*
 * Gathers integer values and sentinel wrappers for EGL setup behind static getters, so callers
 * pass names instead of raw numbers. The integer fields are literals. The three sentinels wrap
 * EGL14's NO_CONTEXT, NO_DISPLAY and NO_SURFACE handles in this package's wrapper types and are
 * built once, when the class is first loaded. Several values share a number under different names,
 * such as one and pbufferSurfaceBit at 1, or four and es2Bit at 4. When editing, pick the getter
 * whose name matches the use.
 */
package app.gl;

import android.opengl.EGL14;

public final class EglConstants {
    private static final int alphaSize = 12321;
    private static final int blueSize = 12322;
    private static final int bit64 = 64;
    private static final int contextClientVersion = 12440;
    private static final int es2Bit = 4;
    private static final int four = 4;
    private static final int greenSize = 12323;
    private static final int height = 12374;
    private static final int none = 12344;
    private static final int one = 1;
    private static final int pbufferSurfaceBit = 1;
    private static final int redSize = 12324;
    private static final int renderableType = 12352;
    private static final int success = 12288;
    private static final int surfaceType = 12339;
    private static final int textureFormatAttr = 12378;
    private static final int width = 12375;
    /**
     * Sentinel wrappers assigned in the static block. Equality on them compares the wrapped
     * handles, so a wrapper built elsewhere around EGL_NO_CONTEXT equals noContext.
     */
    private static final EglContextWrapper noContext;
    private static final EglDisplayWrapper noDisplay;
    private static final EglSurfaceWrapper noSurface;

    public static final int getAlphaSize() {
        return alphaSize;
    }

    public static final int getBlueSize() {
        return blueSize;
    }

    public static final int getContextClientVersion() {
        return contextClientVersion;
    }

    public static final int getPbufferSurfaceBit() {
        return pbufferSurfaceBit;
    }

    public static final int getGreenSize() {
        return greenSize;
    }

    public static final int getHeight() {
        return height;
    }

    public static final int getNone() {
        return none;
    }

    public static final EglContextWrapper getNoContext() {
        return noContext;
    }

    public static final EglDisplayWrapper getNoDisplay() {
        return noDisplay;
    }

    public static final EglSurfaceWrapper getNoSurface() {
        return noSurface;
    }

    public static final int getEs2Bit() {
        return es2Bit;
    }

    public static final int getBit64() {
        return bit64;
    }

    public static final int getOne() {
        return one;
    }

    public static final int getRedSize() {
        return redSize;
    }

    public static final int getRenderableType() {
        return renderableType;
    }

    public static final int getSuccess() {
        return success;
    }

    public static final int getSurfaceType() {
        return surfaceType;
    }

    public static final int getWidth() {
        return width;
    }

    public static final int getFour() {
        return four;
    }

    static {
        // EGL14's NO_* fields are read while this class initialises. Calling any getter, even an
        // int one, first runs this block and builds all three wrappers.
        EglContextWrapper eglContextWrapper = new EglContextWrapper(EGL14.EGL_NO_CONTEXT);
        noContext = eglContextWrapper;
        EglDisplayWrapper eglDisplayWrapper = new EglDisplayWrapper(EGL14.EGL_NO_DISPLAY);
        noDisplay = eglDisplayWrapper;
        EglSurfaceWrapper eglSurfaceWrapper = new EglSurfaceWrapper(EGL14.EGL_NO_SURFACE);
        noSurface = eglSurfaceWrapper;
    }
}
