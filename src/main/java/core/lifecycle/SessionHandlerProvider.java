/*
 * Kotlin lazy initializer that takes no arguments and builds the session handler for
 * SessionObserver from the application context.
 */
package core.lifecycle;

import android.app.Application;
import android.content.Context;

import core.AppContext;
import handlers.SessionHandlerFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionHandlerProvider extends Lambda implements Function0 {

    public static final SessionHandlerProvider instance = new SessionHandlerProvider();

    SessionHandlerProvider() {
        super(0);
    }

    @Override
    public final DefaultSessionHandler invoke() {
        Context context = AppContext.getContext();
        // Returns null while AppContext has no context. The cast throws ClassCastException if the
        // stored context is not an Application.
        return context == null ? null : SessionHandlerFactory.create((Application) context);
    }
}
