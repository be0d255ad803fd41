/*
 * Adapts a one-argument function into a LiveData Observer, passing each onChanged value to the
 * function and dropping its result. Equality and hash code follow the wrapped function, so two
 * adapters around one function count as the same observer.
 */
package com.mirodor.app.ui.galrivik;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver
        implements Observer,
        FunctionAdapter {

    private final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that also exposes a function delegate compares by that delegate, whatever
        // its class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    FunctionObserver(Function1 prop) {
        Intrinsics.checkNotNullParameter(prop, "function");
        this.function = prop;
    }


}
