/*
 * Each tracker call becomes one formatted line handed to AppLogger.INSTANCE.log, with no state
 * kept between calls.
 */
package app.analytics2;

import app.logging.AppLogger;

import java.util.Map;

/**
 * Writes each event and user property to the app's log (AppLogger), where the in-app log viewer
 * and the debug console show them.
 */
public final class LogTracker implements AnalyticsTracker {
    public LogTracker() {
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // Enum events and the string events of trackCustom share the "Analytics event:" prefix, so
        // the log reads them alike.
        AppLogger.INSTANCE.log("Analytics event: " + event.name());
    }

    @Override
    public void logEventWithParams(AnalyticsEvent event, Map<String, ?> params) {
        // Params print through Map.toString, e.g. {screen=home}, or "null" for a null map.
        AppLogger.INSTANCE.log("Analytics event: " + event.name() + " " + params);
    }

    @Override
    public void setUserProperty(UserAttribute name, Object value) {
        // The attribute prints as its value string, whereas setPropertyString prints the raw name.
        AppLogger.INSTANCE.log("Analytics user property: " + name.getValue() + "=" + value);
    }

    @Override
    public void setPropertyString(String name, String propertyString) {
        AppLogger.INSTANCE.log("Analytics user property: " + name + "=" + propertyString);
    }

    @Override
    public void reset() {
        AppLogger.INSTANCE.log("Analytics reset");
    }

    @Override
    public void trackCustom(String eventName, Map<String, ?> eventParams) {
        AppLogger.INSTANCE.log("Analytics event: " + eventName + " " + eventParams);
    }
}
