/*
 * Static provider of the IO CoroutineScope from CoroutineScopeModule.provideIoScope; a null scope
 * from the module throws immediately.
 */
package app.di;

import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class IoScopeFactory {

  public static CoroutineScope get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScope(dispatcherProvider));
  }
}
