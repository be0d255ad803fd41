package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

/**
 * Leaves each event and user property as a Crashlytics log line, so a crash report shows what the
 * user did before it; the user id also goes to Analytics, so both reports name the same user.
 */
public final class CrashlyticsTracker implements AnalyticsTracker {
    private final FirebaseAnalytics analytics;
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsTracker(FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics) {
        this.analytics = analytics;
        this.crashlytics = crashlytics;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        crashlytics.log("event " + event.name());
    }

    @Override
    public void logEventWithParams(AnalyticsEvent event, Map<String, ?> params) {
        crashlytics.log("event " + event.name() + " " + params);
    }

    @Override
    public void setUserProperty(UserAttribute name, Object value) {
        if (name == UserAttribute.UserId) {
            analytics.setUserId(value == null ? null : value.toString());
        }
        crashlytics.log("user property " + name.getValue() + "=" + value);
    }

    @Override
    public void setPropertyString(String name, String propertyString) {
        crashlytics.log("user property " + name + "=" + propertyString);
    }

    @Override
    public void reset() {
        crashlytics.log("user reset");
    }

    @Override
    public void trackCustom(String eventName, Map<String, ?> eventParams) {
        crashlytics.log("event " + eventName + " " + eventParams);
    }
}
