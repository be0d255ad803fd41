/*
 * Small helpers for GL code: hex and GLU error-string formatting of int codes, plus identity setup
 * and copying of float matrices.
 */
package app.gl;

import android.opengl.GLU;
import android.opengl.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class GlUtilsKt {
    public static final String toHex(int value) {
        // Integer.toHexString treats the value as unsigned, so -1 gives ffffffff.
        String hexString = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(value)");
        return hexString;
    }

    public static final String toGluErrorString(int value) {
        String errorString = GLU.gluErrorString(value);
        // If gluErrorString returns null, checkNotNullExpressionValue throws at once instead of
        // passing null on.
        Intrinsics.checkNotNullExpressionValue(errorString, "gluErrorString(value)");
        return errorString;
    }

    public static final void setIdentityMatrix(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Writes a 4x4 identity starting at offset 0, so the array needs at least 16 elements.
        Matrix.setIdentityM(matrix, 0);
    }

    public static final float[] copyMatrix(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Cloning a float array copies every element, so later changes to either array do not
        // affect the other.
        return matrix.clone();
    }
}
