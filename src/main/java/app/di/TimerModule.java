package app.di;

import dispatchers.DispatcherProvider;

/**
 * Provides the app's coroutine dispatchers.
 */
public final class TimerModule {
    public final DispatcherProvider createDefault() {
        return new DispatcherProvider();
    }
}
