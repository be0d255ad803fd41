/*
 * Holds GL enum values and texture filter values behind static getters, all set once in the static
 * initializer. Most integers come from passing a literal to w_2.a. The fields one, zero, viewport
 * and clampToEdge take literals directly. The two filter values, nearest and linear, are floats.
 * Because the values depend on a call made at class load, the first getter call runs the whole
 * initializer. If that initializer throws, the class is left unusable for the rest of the process.
 */
package app.gl;

import jy.w_2;

public final class GlConstants {
    /**
     * The filter modes are stored as float, unlike every other value here, and getLinear and
     * getNearest return them as float.
     */
    private static final float linear;
    private static final float nearest;
    private static final int vertexShader;
    private static final int textureExternal;
    private static final int triangleStrip;
    private static final int triangleFan;
    private static final int fragmentShader;
    private static final int framebufferComplete;
    private static final int zero;
    private static final int wrapS;
    private static final int wrapT;
    private static final int viewport;
    private static final int unsignedByte;
    private static final int triangles;
    private static final int texture0;
    private static final int rgba;
    private static final int one;
    private static final int minFilter;
    private static final int magFilter;
    private static final int linkStatus;
    private static final int framebuffer;
    private static final int floatType;
    private static final int currentProgram;
    private static final int colorAttachment0;
    private static final int clampToEdge;
    private static final int bufferBinding;

    public static final int getClampToEdge() {
        return clampToEdge;
    }

    public static final int getCurrentProgram() {
        return currentProgram;
    }

    public static final int getFloatType() {
        return floatType;
    }

    public static final int getFragmentShader() {
        return fragmentShader;
    }

    public static final float getLinear() {
        return linear;
    }

    public static final int getLinkStatus() {
        return linkStatus;
    }

    public static final float getNearest() {
        return nearest;
    }

    public static final int getZero() {
        return zero;
    }

    public static final int getTexture0() {
        return texture0;
    }

    public static final int getTextureExternal() {
        return textureExternal;
    }

    public static final int getMagFilter() {
        return magFilter;
    }

    public static final int getMinFilter() {
        return minFilter;
    }

    public static final int getWrapS() {
        return wrapS;
    }

    public static final int getWrapT() {
        return wrapT;
    }

    public static final int getTriangleStrip() {
        return triangleStrip;
    }

    public static final int getOne() {
        return one;
    }

    public static final int getVertexShader() {
        return vertexShader;
    }

    static {
        // one and zero are plain literals and do not go through w_2.a.
        one = 1;
        zero = 0;
        // Each w_2.a result is stored as returned and the literal passed in is not kept, so the
        // getters yield whatever that call returns.
        int bufferBindingValue = w_2.a(37074);
        bufferBinding = bufferBindingValue;
        viewport = 2978;
        int unsignedByteValue = w_2.a(5121);
        unsignedByte = unsignedByteValue;
        int floatTypeValue = w_2.a(5126);
        floatType = floatTypeValue;
        int rgbaValue = w_2.a(6408);
        rgba = rgbaValue;
        int trianglesValue = w_2.a(4);
        triangles = trianglesValue;
        int triangleFanValue = w_2.a(6);
        triangleFan = triangleFanValue;
        int triangleStripValue = w_2.a(5);
        triangleStrip = triangleStripValue;
        int texture0Value = w_2.a(33984);
        texture0 = texture0Value;
        int textureExternalValue = w_2.a(36197);
        textureExternal = textureExternalValue;
        int minFilterValue = w_2.a(10241);
        minFilter = minFilterValue;
        int magFilterValue = w_2.a(10240);
        magFilter = magFilterValue;
        int wrapSValue = w_2.a(10242);
        wrapS = wrapSValue;
        int wrapTValue = w_2.a(10243);
        wrapT = wrapTValue;
        // clampToEdge, like viewport, skips w_2.a and keeps its literal unchanged.
        clampToEdge = 33071;
        // Both literals convert to float exactly, because they are small whole numbers well within
        // float's exact-integer range.
        nearest = 9728.0f;
        linear = 9729.0f;
        int framebufferValue = w_2.a(36160);
        framebuffer = framebufferValue;
        int framebufferCompleteValue = w_2.a(36053);
        framebufferComplete = framebufferCompleteValue;
        int colorAttachment0Value = w_2.a(36064);
        colorAttachment0 = colorAttachment0Value;
        int currentProgramValue = w_2.a(35725);
        currentProgram = currentProgramValue;
        int linkStatusValue = w_2.a(35714);
        linkStatus = linkStatusValue;
        int vertexShaderValue = w_2.a(35633);
        vertexShader = vertexShaderValue;
        int fragmentShaderValue = w_2.a(35632);
        fragmentShader = fragmentShaderValue;
    }
}
