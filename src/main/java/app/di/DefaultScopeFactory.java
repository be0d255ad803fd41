/*
 * Static provider of the default CoroutineScope, built by CoroutineScopeModule.provideDefaultScope
 * from the given DispatcherProvider; a null result throws.
 */
package app.di;

import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class DefaultScopeFactory {

  public static CoroutineScope get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultScope(dispatcherProvider));
  }
}
