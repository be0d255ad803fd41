/*
 * Static provider of DispatcherProvider from TimerModule.createDefault, throwing if that returns
 * null.
 */
package app.di;

import dispatchers.DispatcherProvider;
import dagger.internal.Preconditions;

public final class DispatcherProviderFactory {

  public static DispatcherProvider get(TimerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDefault());
  }
}
