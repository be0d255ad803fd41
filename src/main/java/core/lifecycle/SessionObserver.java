/*
 * Links SDK session events to a session handler that is created lazily. The constructor subscribes
 * to the EventBus so that a FINISH event finishes the handler. start posts a job to Dispatchers;
 * when the screen-off monitor feature is enabled, that job posts the startup callback to the
 * handler. The handler and the callback are both built on first use by their Lazy initializers.
 * Each action is skipped when the handler is null.
 */
package core.lifecycle;

import com.instabug.library.model.session.b_2;

import bus.EventBus;
import core.Feature;
import kotlin.Lazy;
import kotlin.LazyKt;
import settings.SdkSettings;
import threading.Dispatchers;

public final class SessionObserver {

    /**
     * If the application context is missing on first access, the Lazy caches null and every later
     * access also gets null.
     */
    private final Lazy sessionHandler = LazyKt.lazy(SessionHandlerProvider.instance);
    private final Lazy startupTask = LazyKt.lazy(StartupRunner.instance);

    public SessionObserver() {
        SessionObserver observer = this;
        EventBus.getInstance().subscribe(event -> onSessionEvent(observer, event));
    }

    private final StartupCallback getStartupTask() {
        return (StartupCallback) startupTask.getValue();
    }

    private static final void handleScreenOff(SessionObserver observer) {
        if (SdkSettings.getState(Feature.SCREEN_OFF_MONITOR) == Feature.State.ENABLED) {
            SessionHandler handler = observer.getSessionHandler();
            if (handler != null) {
                handler.post(observer.getStartupTask());
            }
        }
    }

    private static final void onSessionEvent(SessionObserver observer, b_2 event) {
        if (event == b_2.FINISH) {
            SessionHandler handler = observer.getSessionHandler();
            if (handler != null) {
                handler.finish();
            }
        }
    }

    private final SessionHandler getSessionHandler() {
        return (SessionHandler) sessionHandler.getValue();
    }

    public final void start() {
        SessionObserver observer = this;
        Dispatchers.post(() -> handleScreenOff(observer));
    }
}
