/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each onChanged value
 * to that function. equals and hashCode are based on the wrapped function, so two adapters around
 * the same function count as one observer.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
  private final kotlin.jvm.functions.Function1 function;

  FunctionObserver(kotlin.jvm.functions.Function1 function) {
    // Null is rejected here, so hashCode can call the delegate without a null check.
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
      return false;
    }
    // Equal to any Observer that also implements FunctionAdapter and whose b() result is equal.
    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }
}
