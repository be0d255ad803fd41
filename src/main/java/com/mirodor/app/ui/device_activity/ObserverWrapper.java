/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each changed value
 * straight to the function and ignoring its result.
 */
package com.mirodor.app.ui.device_activity;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hashing use only the wrapped function, so two wrappers around the same
        // function compare equal and hash alike.
        return (object instanceof Observer) && (object instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {  function.invoke(obj);
    }

}
