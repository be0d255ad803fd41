package app.di;

import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class MainScopeFactory {

  /**
   * The main scope is the only one built on a SupervisorJob rather than a plain Job.
   */
  public static CoroutineScope get(CoroutineScopeModule instance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope(dispatcherProvider));
  }
}
