package app.di;

import dispatchers.DispatcherProvider;
import hz.m0_2;
import iy.a_2;
import jw.c_2;

public final class MainScopeFactory implements a_2 {

  /**
   * The main scope is the only one built on v2_2 rather than d2_2.
   */
  public static m0_2 get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return c_2.d(instance.provideMainScope(dispatcherProvider));
  }
}
