/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to the function.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   LiveDataObserverWrapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so two
      // wrappers around the same function compare equal; hashCode uses the same delegate to stay
      // consistent.
      boolean isObserver = other instanceof Observer;
      boolean matches = false;
      if (isObserver && other instanceof FunctionAdapter) {
         matches = true;
      }

      if (matches) {
         matches = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      // The function's return value is discarded.
      this.function.invoke(value);
   }
}
