/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each value to it,
 * with equality and hash code taken from the wrapped function.
 */
package com.mirodor.app.ui.wifi_setup;

import kotlin.jvm.internal.Intrinsics;

final class ObserverFunctionWrapper implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {

  private final kotlin.jvm.functions.Function1 function;

  ObserverFunctionWrapper(final kotlin.jvm.functions.Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(final Object p0) {
    this.function.invoke(p0);
  }

  @Override
  public final boolean equals(final Object other) {
    // Two wrappers around the same function compare equal, and any other Observer that also
    // exposes a function delegate is compared by that delegate.
    if(other instanceof androidx.lifecycle.Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
      return Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

  @Override
  public final kotlin.Function<?> getFunctionDelegate() {
    return this.function;
  }
}
