package analytics;

import app.analytics2.AnalyticsTracker;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics facade (app/analytics/AnalyticsDispatcher fans each call out to the trackers).
 * The default methods are the other names callers use for the same calls.
 */
public interface AnalyticsHandler {

    void logEvent(AnalyticsTracker.AnalyticsEvent event);

    void logEventWithParams(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> params);

    void setUserProperty(AnalyticsTracker.UserAttribute property, Object value);

    void setPropertyString(String name, String value);

    void trackCustom(String event, Map<String, ? extends Object> params);

    /** Re-reads the location, notification and nearby permissions into the user properties. */
    void updatePermissions();

    void reset();

    default void track(AnalyticsTracker.AnalyticsEvent event) {
        logEvent(event);
    }

    default void track(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> params) {
        logEventWithParams(event, params);
    }

    default void logEvent(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> params) {
        logEventWithParams(event, params);
    }

    default void trackEvent(AnalyticsTracker.AnalyticsEvent event) {
        logEvent(event);
    }

    default void trackEvent(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> params) {
        logEventWithParams(event, params);
    }

    default void sendEvent(String event, Map<String, ? extends Object> params) {
        trackCustom(event, params == null ? Collections.<String, Object>emptyMap() : params);
    }

    /** Names the signed-in user (or no one: nulls) to the trackers. */
    default void identify(String userId, String subscriptionId) {
        setPropertyString(AnalyticsTracker.UserAttribute.UserId.getValue(), userId);
        setPropertyString(AnalyticsTracker.UserAttribute.SubscriptionId.getValue(), subscriptionId);
    }

    default void updateUserProperties() {
        updatePermissions();
    }

    default void onPermissionCheck() {
        updatePermissions();
    }

    default void logPermissionScreenClosed() {
        updatePermissions();
    }
}
