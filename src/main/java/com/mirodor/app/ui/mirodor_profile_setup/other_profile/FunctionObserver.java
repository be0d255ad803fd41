/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by forwarding each changed value
 * to it, and takes its equality and hash code from the wrapped function.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter wrapping an equal function, so
     * two wrappers of one function match, as when LiveData looks up an observer to remove.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isObserver = other instanceof Observer;
        boolean matches = isObserver;
        if (isObserver) {
            matches = other instanceof FunctionAdapter;
        }

        return matches ?
                Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
