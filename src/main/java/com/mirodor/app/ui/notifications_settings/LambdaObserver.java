/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding every onChanged value
 * to it and discarding the Unit result.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LambdaObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LambdaObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal when the other object is both an Observer and a FunctionAdapter
     * wrapping an equal function, so two wrappers of one function count as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter) || !Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())) {
            return false;
        }
        return true;
    }

    /**
     * Kept consistent with equals: the hash comes from the wrapped function alone.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
