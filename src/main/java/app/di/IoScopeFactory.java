package app.di;

import dispatchers.DispatcherProvider;
import hz.m0_2;
import iy.a_2;
import jw.c_2;

public final class IoScopeFactory implements a_2 {

  /**
   * The IO scope is built exactly like the default scope.
   */
  public static m0_2 get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return c_2.d(instance.provideIoScope(dispatcherProvider));
  }
}
