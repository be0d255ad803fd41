package app.di;

import dispatchers.DispatcherProvider;
import hz.d2_2;
import hz.m0_2;
import hz.n0_2;
import hz.v2_2;
import wy.p_2;

public final class CoroutineScopeModule {

    /**
     * All three scopes use dispatcherProvider.getDispatcher(). Only the job part differs: v2_2
     * here, d2_2 for the IO and default scopes.
     */
    public final m0_2 provideMainScope(
            DispatcherProvider dispatcherProvider
    ) {
        p_2.j(dispatcherProvider, "dispatcherProvider");
        return n0_2.a(
                v2_2.b(null, 1, null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }

    /**
     * Built the same way as provideDefaultScope; only the caller's name tells them apart.
     */
    public final m0_2 provideIoScope(
            DispatcherProvider dispatcherProvider
    ) {
        p_2.j(dispatcherProvider, "dispatcherProvider");
        return n0_2.a(
                d2_2.b(null, 1, null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }

    /**
     * Identical to provideIoScope: d2_2 plus the same dispatcher.
     */
    public final m0_2 provideDefaultScope(
            DispatcherProvider dispatcherProvider
    ) {
        p_2.j(dispatcherProvider, "dispatcherProvider");
        return n0_2.a(
                d2_2.b(null, 1, null)
                        .plus(dispatcherProvider.getDispatcher())
        );
    }
}
