/*
 * Static facade over two singletons: SurveyPreferences for session data and SurveyState for
 * in-memory flags. Accessors backed by preferences first check SurveyPreferences.getInstance() for
 * null, and on null the setters do nothing while the getters return null, -1 or false. Methods
 * that reach SurveyState directly need no check, because its getInstance creates the instance on
 * demand. canShow and canShowRating combine SurveyState flags, the latter with a feature flag from
 * SdkSettings.
 */
package app.survey2;

import com.instabug.survey.callbacks.OnFinishCallback;

import java.util.concurrent.TimeUnit;

import app.core.SdkSettings;
import app.features.Feature;
import app.surveys.Survey2;
import app.surveys.SurveyConfig;

/**
 * Central place for storing the current Survey Settings
 */
public abstract class SurveySettings {

    /**
     * 7 days × 24 h × 3600 s × 1000 = 604,800,000 milliseconds.
     */
    public static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    public static void setSessionDelay(long delay) {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }
        SurveyPreferences.getInstance().setSessionDelay(delay);
    }

    public static void setSessionId(String sessionId) {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }
        SurveyPreferences.getInstance().setSessionId(sessionId);
    }

    public static void setShownFlag(boolean shownFlag) {
        SurveyState.getInstance().setShownFlag(shownFlag);
    }

    public static String getSessionId() {
        if (SurveyPreferences.getInstance() == null) {
            return null;
        }
        return SurveyPreferences.getInstance().getSessionId();
    }

    public static void setSessionTime(long timeInSeconds) {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }
        SurveyPreferences.getInstance().setSessionTime(timeInSeconds);
    }

    /**
     * The guard checks SurveyPreferences, but the token is stored in SurveyState, so it is dropped
     * whenever preferences are not initialised.
     */
    public static void setToken(String token) {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }
        SurveyState.getInstance().setToken(token);
    }

    /**
     * -1 signals that preferences are unavailable, so callers must tell it apart from a stored
     * time.
     */
    @SuppressWarnings("WeakerAccess")
    public static long getSessionTime() {
        if (SurveyPreferences.getInstance() == null) {
            return -1;
        }
        return SurveyPreferences.getInstance().getSessionTime();
    }

    /**
     * Uses the SDK-wide clock so survey timing matches SdkSettings.
     */
    public static long getCurrentTime() {
        return SdkSettings.getCurrentTime();
    }

    /**
     * Returns -1 when preferences are unavailable, as with getSessionTime.
     */
    @SuppressWarnings("WeakerAccess")
    public static long getSessionCount() {
        if (SurveyPreferences.getInstance() == null) {
            return -1;
        }
        return SurveyPreferences.getInstance().getSessionCount();
    }

    public static String getToken() {
        if (SurveyPreferences.getInstance() == null) {
            return null;
        }
        return SurveyState.getInstance().getToken();
    }

    @SuppressWarnings("WeakerAccess")
    public static Survey2 getSurvey() {
        SurveyState.getInstance().getSurvey();
        return null;
    }

    public static OnFinishCallback getOnFinishCallback() {
        return SurveyState.getInstance().getOnFinishCallback();
    }

    public static SurveyConfig getSurveyConfig() {
        SurveyState.getInstance().getSurveyConfig();
        return null;
    }

    /**
     * A fixed value, independent of any stored preference.
     */
    public static int getMaxSessions() {
        return 4;
    }

    /**
     * Missing preferences read as not skipped.
     */
    public static boolean isSkipped() {
        if (SurveyPreferences.getInstance() == null) {
            return false;
        }
        return SurveyPreferences.getInstance().isSkipped();
    }

    /**
     * Both conditions must hold. For example, shownOverride set to FALSE blocks showing even when
     * shownFlag is true, and finished must also have been set through markStateFinished.
     */
    public static boolean canShow() {
        return SurveyState.getInstance().isShown() && SurveyState.getInstance().isFinished();
    }

    /**
     * Null means no override is set, in which case isShown falls back to shownFlag.
     */
    @SuppressWarnings("WeakerAccess")
    public static Boolean getShownOverride() {
        return SurveyState.getInstance().getShownOverride();
    }

    /**
     * Reads skipped from SurveyState, not the SurveyPreferences value that isSkipped returns, and
     * also requires the custom app-rating feature to be enabled.
     */
    public static boolean canShowRating() {
        return SurveyState.getInstance().isSkipped() && SdkSettings.isFeatureEnabled(Feature.VZ_MESSAGES_CUSTOM_APPRATING_UI);
    }

    public static boolean isEnabled() {
        return SurveyState.getInstance().isEnabled();
    }

    /**
     * Writes only to preferences; the finished flag that canShow reads is set separately by
     * markStateFinished.
     */
    @SuppressWarnings("WeakerAccess")
    public static void markFinished() {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }
        SurveyPreferences.getInstance().markFinished();
    }

    public static void markStateFinished() {
        SurveyState.getInstance().markFinished();
    }

    /**
     * Autoboxes a primitive, so the result is never null.
     */
    public static Boolean isDismissible() {
        return SurveyState.getInstance().isDismissible();
    }
}
