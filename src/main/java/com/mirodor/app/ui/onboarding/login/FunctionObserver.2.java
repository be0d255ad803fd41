/*
 * Adapts a one-argument function to a LiveData Observer: each onChanged passes the new value
 * straight to the function. Equality and hashing follow the wrapped function, so two wrappers of
 * one function match.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.Observer;

import jy.c_2;

import wy.j_2;

final class FunctionObserver implements Observer, j_2 {
    private final vy.l_2 function;

    FunctionObserver(vy.l_2 function1) {
        wy.p_2.j(function1, "function");
        this.function = function1;
    }

    @Override
    public final c_2<?> b() {
        return this.function;
    }

    public boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof j_2)) {
            return wy.p_2.e(b(), ((j_2) other).b());
        }
        return false;
    }

    public int hashCode() {
        return b().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
