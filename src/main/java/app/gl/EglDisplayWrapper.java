/*
 * Wraps an EGLDisplay so it can be compared, hashed and printed by value. Equality follows the
 * wrapped handle, and a null handle hashes to 0 and prints as null.
 */
package app.gl;

import android.opengl.EGLDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class EglDisplayWrapper {
    private final EGLDisplay nativeDisplay;

    public EglDisplayWrapper(EGLDisplay nativeDisplay) {
        this.nativeDisplay = nativeDisplay;
    }

    public final EGLDisplay getNativeDisplay() {
        return this.nativeDisplay;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EglDisplayWrapper)) {
            return false;
        }
        EglDisplayWrapper eglDisplayWrapper = (EglDisplayWrapper) object;
        // Intrinsics.areEqual is null-safe, so two wrappers holding null compare equal, matching
        // the zero hash below.
        if (!Intrinsics.areEqual(this.nativeDisplay, eglDisplayWrapper.nativeDisplay)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        EGLDisplay display = this.nativeDisplay;
        // Zero for null keeps hashCode consistent with equals when the handle is absent.
        return display == null ? 0 : display.hashCode();
    }

    public String toString() {
        return "EglDisplay(native=" + this.nativeDisplay + ")";
    }
}
