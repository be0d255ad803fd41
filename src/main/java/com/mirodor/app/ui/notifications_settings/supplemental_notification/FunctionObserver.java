package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.lifecycle.Observer;

import jy.c_2;

import wy.j_2;
import wy.p_2;

/**
 * Adapts a function object to a LiveData Observer. Equality follows the wrapped function, so
 * wrappers of the same function compare equal.
 */
final class FunctionObserver implements Observer, j_2 {
  private final vy.l_2 function;

  FunctionObserver(vy.l_2 function) {
    p_2.j(function, "function");
    this.function = function;
  }

  @Override
  public final c_2<?> b() {
    return this.function;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof j_2)) {
      return false;
    }
    // Equal to any Observer that also implements j_2 and whose b() result is equal.
    return p_2.e(b(), ((j_2) other).b());
  }

  @Override
  public final int hashCode() {
    return b().hashCode();
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }
}
