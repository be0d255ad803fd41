/*
 * Adapts a Kotlin one-argument function into a LiveData observer. Each emitted value is forwarded
 * to the function, and the function's return value is ignored.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function observe LiveData
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    final public Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    final public boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal functions, so separate wrappers of the same
        // function compare and hash alike.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    final public int hashCode() {
        return getFunctionDelegate().hashCode();
    }


    @Override
    final public void onChanged(Object p0) {
        function.invoke(p0);
    }


}
