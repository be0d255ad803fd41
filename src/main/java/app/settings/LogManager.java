/*
 * Holds one process-wide logger tagged "GLOBAL" with two wrappers: ensureStarted calls a() only
 * when c() returns false, and flush forwards to b().
 */
package app.settings;

import v4.a_2;

public final class LogManager {
    public static final LogManager instance = new LogManager();
    public static final a_2 logger = new a_2("GLOBAL");
    public static final int maxBufferSize = 8;

    private LogManager() {}

    public final void ensureStarted() {
        if (!logger.c()) {
            logger.a();
        }
    }

    public final void flush() {
        logger.b();
    }
}
