/*
 * Wraps an EGLSurface so it can be compared, hashed and printed by value. Equality follows the
 * wrapped handle, and a null handle hashes to 0 and prints as null.
 */
package app.gl;

import android.opengl.EGLSurface;

import kotlin.jvm.internal.Intrinsics;

public final class EglSurfaceWrapper {
    private final EGLSurface nativeSurface;

    public EglSurfaceWrapper(EGLSurface nativeSurface) {
        this.nativeSurface = nativeSurface;
    }

    public final EGLSurface getNativeSurface() {
        return this.nativeSurface;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EglSurfaceWrapper)) {
            return false;
        }
        EglSurfaceWrapper eglSurfaceWrapper = (EglSurfaceWrapper) object;
        // Intrinsics.areEqual is null-safe, so two wrappers that both hold null are equal,
        // matching the zero hash below.
        if (!Intrinsics.areEqual(this.nativeSurface, eglSurfaceWrapper.nativeSurface)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        EGLSurface surface = this.nativeSurface;
        // Zero for null keeps hashCode consistent with equals when the handle is absent.
        return surface == null ? 0 : surface.hashCode();
    }

    public String toString() {
        return "EglSurface(native=" + this.nativeSurface + ")";
    }
}
