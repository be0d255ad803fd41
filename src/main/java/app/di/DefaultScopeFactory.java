package app.di;

import dispatchers.DispatcherProvider;
import hz.m0_2;
import iy.a_2;
import jw.c_2;

public final class DefaultScopeFactory implements a_2 {

  /**
   * The default scope is built exactly like the IO scope.
   */
  public static m0_2 get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return c_2.d(instance.provideDefaultScope(dispatcherProvider));
  }
}
