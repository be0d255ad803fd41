/*
 * Wraps an EGLContext so it can be compared, hashed and printed by value. Two wrappers are equal
 * when their handles are equal. A null handle hashes to 0 and prints as null.
 */
package app.gl;

import android.opengl.EGLContext;

import kotlin.jvm.internal.Intrinsics;

public final class EglContextWrapper {
    private final EGLContext nativeContext;

    public EglContextWrapper(EGLContext nativeContext) {
        this.nativeContext = nativeContext;
    }

    public final EGLContext getNativeContext() {
        return this.nativeContext;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EglContextWrapper)) {
            return false;
        }
        EglContextWrapper eglContextWrapper = (EglContextWrapper) object;
        // Intrinsics.areEqual is null-safe, so two wrappers that both hold null count as equal.
        if (!Intrinsics.areEqual(this.nativeContext, eglContextWrapper.nativeContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        EGLContext context = this.nativeContext;
        // Returning 0 for null keeps hashCode consistent with equals when handles are null.
        return context == null ? 0 : context.hashCode();
    }

    public String toString() {
        return "EglContext(native=" + this.nativeContext + ")";
    }
}
