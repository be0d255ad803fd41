package app.trace;

import java.util.Map;
import java.util.UUID;

public interface PerformanceTracer {

    /**
     * Each constant's name() is sent as-is as the metric key, so renaming a constant changes the
     * key that is reported.
     */
    public enum TraceMetric {
        crc_mismatch,
        auth_timed_out,
        auth_failed_no_icid,
        debug_info_received,
        force_unregister,
        observed_mode_connected_device,
        observed_mode_connected_no_connected_device,
        received_fused_location,
        received_geofence_event,
        gps_disabled_wakeup,
        gps_enabled,
        airplane_mode_enabled,
        airplane_mode_disabled,
        battery_saver_on,
        force_refresh
    }

    /**
     * Each constant's name() is both the performance trace name and, for analytics-enabled
     * entries, the analytics event name, so renaming changes both.
     */
    public enum TraceName {
        /**
         * Only this and app_location_refresh_time are forwarded to the analytics handler when
         * stopped.
         */
        app_live_mode_first_location_update(true),
        ble_connection(false),
        background_location_session(false),
        location_publish(false),
        app_location_refresh_time(true);

        private final boolean analyticsEnabled; // if enabled will dump to analytics data handler

        TraceName(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
        }

        public final boolean getAnalyticsEnabled() {
            return this.analyticsEnabled;
        }
    }

    // Traces are keyed by a UUID; attributes and metrics are scoped to a single trace.
    UUID startTrace(TraceName traceName);

    // Cancels a started trace.
    void cancelTrace(UUID uuid);

    // Give a given trace an attribute.  No-op on an invalid, or already stopped, trace.
    void putAttribute2(UUID uuid, String attributeName, Object attributeValue);

    // Stops a trace and sends its attributes.  No-op on an invalid, or already stopped, trace.
    void stopTrace(UUID uuid, Map<String, ? extends Object> extraAttributes);

    // Increments a trace's metric.  No-op on an invalid trace
    void incrementMetric2(UUID uuid, TraceMetric traceMetric);
}
