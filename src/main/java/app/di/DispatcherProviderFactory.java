package app.di;

import dispatchers.DispatcherProvider;
import iy.a_2;
import jw.c_2;

/**
 * Returns the DispatcherProvider made by TimerModule.createDefault(); nothing is configured here.
 */
public final class DispatcherProviderFactory implements a_2 {

  public static DispatcherProvider get(TimerModule instance) {
    return c_2.d(instance.createDefault());
  }
}
