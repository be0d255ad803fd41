package com.mirodor.app.ui.wifi_setup;

import wy.p_2;

/**
 * Adapts a one-argument function into an observer that forwards each value unchanged.
 */
final class FunctionObserver implements androidx.lifecycle.b0_2, wy.j_2 {
    private final vy.l_2 function;

    FunctionObserver(vy.l_2 function) {
        p_2.j(function, "function");
        this.function = function;
    }

    @Override
    public final jy.c_2<?> b() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Equal to any observer of both types that wraps an equal function. hashCode follows the same
     * function to stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof androidx.lifecycle.b0_2) && (other instanceof wy.j_2)) {
            return p_2.e(b(), ((wy.j_2) other).b());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }
}
