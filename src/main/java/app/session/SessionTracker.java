/*
 * Static and instance entry points that forward session reads and writes to SessionHolder's
 * current instance, looking it up again on every call. When no holder exists, the setters and
 * recorders do nothing, getSessionId yields null and getSessionTime yields -1, so callers must
 * treat those values as meaning no session.
 */
package app.session;

public class SessionTracker {
    private static SessionTracker instance;

    public static String getSessionId() {
        if (SessionHolder.getInstance() == null) {
            return null;
        }
        return SessionHolder.getInstance().getSessionId();
    }

    public static void setSessionDuration(long sessionDuration) {
        if (SessionHolder.getInstance() == null) {
            return;
        }
        SessionHolder.getInstance().setSessionDuration(sessionDuration);
    }

    public static void setSessionLabel(String sessionLabel) {
        if (SessionHolder.getInstance() == null) {
            return;
        }
        SessionHolder.getInstance().setSessionLabel(sessionLabel);
    }

    /**
     * Lazily creates one shared tracker on first call; it is the way to reach the instance methods
     * recordSessionTime and getSessionTime.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public static void recordSessionEvent(String sessionEvent) {
        if (SessionHolder.getInstance() == null) {
            return;
        }
        SessionHolder.getInstance().recordSessionEvent(sessionEvent);
    }

    public void setSessionState(int sessionState) {
    }

    public void setSessionPriority(int sessionPriority) {
    }

    public void recordSessionTime(long sessionTime) {
        if (SessionHolder.getInstance() == null) {
            return;
        }
        SessionHolder.getInstance().recordSessionTime(sessionTime);
    }

    public long getSessionTime() {
        if (SessionHolder.getInstance() == null) {
            return -1;
        }
        return SessionHolder.getInstance().getSessionTime();
    }
}
