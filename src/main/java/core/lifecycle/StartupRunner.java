/*
 * Kotlin lazy initializer for SessionObserver's startup callback. When run, the callback posts a
 * Dispatchers job that first prepares SdkCore and then posts an InitializedEvent, so the event
 * always follows preparation within that job.
 */
package core.lifecycle;

import core.SdkCore;
import dispatch.EventDispatcher;
import events.InitializedEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import threading.Dispatchers;

final class StartupRunner extends Lambda implements Function0 {

    public static final StartupRunner instance = new StartupRunner();

    StartupRunner() {
        super(0);
    }

    private static final void scheduleStartup() {
        Dispatchers.post(() -> initialize());
    }

    private static final void initialize() {
        SdkCore.getInstance().prepare();
        EventDispatcher.instance.post(new InitializedEvent());
    }

    @Override
    public final StartupCallback invoke() {
        return () -> scheduleStartup();
    }
}
