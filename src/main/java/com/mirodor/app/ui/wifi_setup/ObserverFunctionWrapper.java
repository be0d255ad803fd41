package com.mirodor.app.ui.wifi_setup;

import wy.p_2;

/**
 * Adapts a one-argument function to an observer. Equality and hash follow the wrapped function, so
 * two wrappers of one function count as the same observer.
 */
final class ObserverFunctionWrapper implements androidx.lifecycle.b0_2, wy.j_2 {

  private final vy.l_2 function;

  ObserverFunctionWrapper(final vy.l_2 function) {
    p_2.j(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(final Object p0) {
    this.function.invoke(p0);
  }

  @Override
  public final boolean equals(final Object other) {
    if(other instanceof androidx.lifecycle.b0_2 && other instanceof wy.j_2) {
      return p_2.e(this.b(), ((wy.j_2) other).b());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.b().hashCode();
  }

  @Override
  public final jy.c_2<?> b() {
    return this.function;
  }
}
