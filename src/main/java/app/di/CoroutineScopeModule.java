/*
 * Creates the three CoroutineScope values injected by the main, IO and default providers. Each
 * call builds a brand-new scope around its own SupervisorJob(null), which has no parent, so
 * cancelling one scope, or a scope from an earlier call, leaves the others running.
 */
package app.di;

import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineScopeModule {

    /**
     * All three scopes use dispatcherProvider.getDispatcher(). Each also uses a
     * SupervisorJob, so one failing child does not cancel the scope.
     */
    public final CoroutineScope provideMainScope(
            DispatcherProvider dispatcherProvider
    ) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        // No lifecycle owner is attached here: coroutines launched in this scope run until they
        // finish or the scope's job is cancelled by whoever holds it.
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }

    /**
     * The three providers build the same kind of context, so a consumer's scope differs only in
     * which provider the graph binds it to.
     */
    public final CoroutineScope provideIoScope(
            DispatcherProvider dispatcherProvider
    ) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }

    /**
     * Identical to provideIoScope: a SupervisorJob plus the same dispatcher.
     */
    public final CoroutineScope provideDefaultScope(
            DispatcherProvider dispatcherProvider
    ) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }
}
