package app.analytics2;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends the app's events and user properties to Firebase Analytics of the given Firebase app.
 * Event names are the AnalyticsEvent constant names; parameter values are sent as text.
 */
public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(FirebaseApp firebaseApp) {
        this.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        analytics.logEvent(event.name(), null);
    }

    @Override
    public void logEventWithParams(AnalyticsEvent event, Map<String, ?> params) {
        analytics.logEvent(event.name(), toBundle(params));
    }

    /**
     * UserId becomes the Analytics user id; every other attribute is a user property under its
     * value string.
     */
    @Override
    public void setUserProperty(UserAttribute name, Object value) {
        String text = value == null ? null : value.toString();
        if (name == UserAttribute.UserId) {
            analytics.setUserId(text);
        } else {
            analytics.setUserProperty(name.getValue(), text);
        }
    }

    @Override
    public void setPropertyString(String name, String propertyString) {
        analytics.setUserProperty(name, propertyString);
    }

    @Override
    public void reset() {
        analytics.setUserId(null);
        analytics.resetAnalyticsData();
    }

    @Override
    public void trackCustom(String eventName, Map<String, ?> eventParams) {
        analytics.logEvent(eventName, toBundle(eventParams));
    }

    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return bundle;
    }
}
