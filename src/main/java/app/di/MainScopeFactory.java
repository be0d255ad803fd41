/*
 * Static provider of the main CoroutineScope, built by CoroutineScopeModule.provideMainScope from
 * the given DispatcherProvider; a null result throws.
 */
package app.di;

import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class MainScopeFactory {

  public static CoroutineScope get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope(dispatcherProvider));
  }
}
