package com.mirodor.app.ui.dashboard;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to a LiveData observer. Equality and hashCode follow the wrapped
 * function, so two wrappers around the same function count as equal.
 */
final class LiveDataObserverWrapper implements Observer, wy.j_2 {
   private final vy.l_2 function;

   LiveDataObserverWrapper(vy.l_2 function) {
      this.function = function;
   }

   @Override
   public final jy.c_2<?> b() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isObserver = other instanceof Observer;
      boolean matches = false;
      if (isObserver && other instanceof wy.j_2) {
         matches = true;
      }

      if (matches) {
         matches = wy.p_2.e(this.b(), ((wy.j_2) other).b());
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public final int hashCode() {
      return this.b().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
