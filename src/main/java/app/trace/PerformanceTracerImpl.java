/*
 * Runs named Firebase Performance traces behind UUID handles. startTrace creates and starts a
 * Trace, stamps the start time from TimeProvider and stores both under a random UUID.
 * putAttribute2 and incrementMetric2 then write to that Trace. stopTrace adds final attributes,
 * stops the Trace and drops the handle; for names with analytics enabled it also forwards all
 * attributes plus the elapsed time to AnalyticsHandler. cancelTrace drops the handle without
 * stopping the Trace, and once a handle is gone every later call with it does nothing.
 */
package app.trace;

import com.google.firebase.perf.metrics.Trace;

import com.google.firebase.perf.FirebasePerformance;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import logging.Logger;

import analytics.AnalyticsHandler;

import com.mirodor.util.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Performance Tracer Impl
 */
public final class PerformanceTracerImpl implements PerformanceTracer {

    /**
     * Keyed by the UUID from startTrace. A stopped trace has its key removed, so the null checks
     * below make later calls on it no-ops.
     */
    private final HashMap<UUID, ActiveTrace> activeTraces;
    /**
     * Source of new Trace objects; each startTrace call asks it for a fresh one.
     */
    private final FirebasePerformance performance;
    /**
     * Receives one event per stopped trace whose TraceName has analytics enabled.
     */
    private final AnalyticsHandler analyticsHandler;

    public PerformanceTracerImpl(FirebasePerformance performance, AnalyticsHandler analyticsHandler) {
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(analyticsHandler, "analyticsHandler");
        this.performance = performance;
        this.analyticsHandler = analyticsHandler;
        this.activeTraces = new HashMap<>();
    }

    @Override
    public UUID startTrace(TraceName traceName) {
        Intrinsics.checkNotNullParameter(traceName, "traceName");
        // The Trace is named after the enum constant, for example ble_connection, so concurrent
        // traces may share one name and are told apart only by their UUID.
        Trace trace = performance.newTrace(traceName.name());
        Intrinsics.checkNotNullExpressionValue(trace, "performance.newTrace(traceName.name)");
        trace.start();
        // Each call gets a new random key, even for the same TraceName, so starting twice gives
        // two independent entries.
        UUID uuid = UUID.randomUUID();
        activeTraces.put(uuid, new ActiveTrace(traceName, trace, TimeProvider.INSTANCE.currentTimeMillis()));
        return uuid;
    }

    @Override
    public void cancelTrace(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        // An unknown uuid is ignored without logging anything.
        if (activeTraces.containsKey(uuid)) {
            ActiveTrace activeTrace = activeTraces.get(uuid);
            TraceName traceName;
            String name;
            // A stopped trace has no key here, so cancelling it is ignored by the check above.
            if (activeTrace != null && (traceName = activeTrace.getTraceName()) != null) {
                name = traceName.name();
            } else {
                name = null;
            }
            Logger.appLogger.log("Removing trace: " + name);
            // Only the map entry goes; stop is not called on the Trace here, so no analytics event
            // or send log follows.
            activeTraces.remove(uuid);
        }
    }

    @Override
    public void putAttribute2(UUID uuid, String attributeName, Object attributeValue) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(attributeValue, "attributeValue");
        // With no entry for uuid nothing happens; the value is stored as its toString text, so
        // Integer 42 becomes "42".
        ActiveTrace activeTrace = activeTraces.get(uuid);
        if (activeTrace != null) {
            Trace trace = activeTrace.getTrace();
            if (trace != null) {
                trace.putAttribute(attributeName, attributeValue.toString());
            }
        }
    }

    @Override
    public void stopTrace(UUID uuid, Map<String, ? extends Object> extraAttributes) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ActiveTrace metric = activeTraces.get(uuid);
        if (metric != null) {
            // A null map is allowed and adds nothing; each value is stored as its toString text,
            // like putAttribute2 does.
            if (extraAttributes != null) {
                for (Map.Entry<String, ? extends Object> entry : extraAttributes.entrySet()) {
                    metric.getTrace().putAttribute(entry.getKey(), entry.getValue().toString());
                }
            }
            metric.getTrace().stop();
            // Elapsed time comes from the stored TimeProvider stamp: a start of 1000 and a current
            // time of 3500 give 2500.
            long elapsedTime = TimeProvider.INSTANCE.currentTimeMillis() - metric.getStartTimestamp();
            // The key is removed; see activeTraces.
            activeTraces.remove(uuid);
            // Only app_live_mode_first_location_update and app_location_refresh_time enable this.
            // The event is sent under the trace name and carries every attribute on the Trace,
            // from putAttribute2 as well as extraAttributes, as strings, plus elapsed_time as a
            // Long.
            if (metric.getTraceName().getAnalyticsEnabled()) {
                Map attributeMap = new HashMap<>();
                Map<String, String> attributes = metric.getTrace().getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "metric.trace.attributes");
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    Object key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "it.key");
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "it.value");
                    attributeMap.put(key, value);
                }
                attributeMap.put("elapsed_time", elapsedTime);
                analyticsHandler.sendEvent(metric.getTraceName().name(), attributeMap);
            }

            // Logged for every stopped trace, with or without analytics; the map entry is already
            // gone, but metric still holds the Trace.
            Logger.appLogger.log("METRICS: Sending trace: " + metric.getTraceName().name() + ", attributes: " + metric.getTrace().getAttributes() + " with elapsed time: " + elapsedTime);
        }
    }

    @Override
    public void incrementMetric2(UUID uuid, TraceMetric traceMetric) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(traceMetric, "traceMetric");
        ActiveTrace activeTrace = activeTraces.get(uuid);
        if (activeTrace != null) {
            // Adds exactly 1 per call; the log reads the count back, so the third call on one
            // trace logs 3.
            activeTrace.getTrace().incrementMetric(traceMetric.name(), 1L);
            Logger.appLogger.log("METRICS: Adding metric: " + traceMetric.name() + ": " + activeTrace.getTrace().getLongMetric(traceMetric.name()) + " to trace " + activeTrace.getTraceName().name());
        }
    }

    /**
     * Binds a running Trace to the TraceName it was started for and its TimeProvider start time;
     * stopTrace needs all three.
     */
    private static final class ActiveTrace {

        private final TraceName traceName;
        private final Trace trace;
        private final long startTimestamp;

        public ActiveTrace(TraceName traceName, Trace trace, long startTime) {
            Intrinsics.checkNotNullParameter(traceName, "traceName");
            Intrinsics.checkNotNullParameter(trace, "trace");
            this.traceName = traceName;
            this.trace = trace;
            this.startTimestamp = startTime;
        }

        public final long getStartTimestamp() {
            return this.startTimestamp;
        }

        public final Trace getTrace() {
            return this.trace;
        }

        public final TraceName getTraceName() {
            return this.traceName;
        }

        @Override
        public String toString() {
            return "Trace(traceName=" + this.traceName + ", trace=" + this.trace + ", startTimestamp=" + this.startTimestamp + ")";
        }

        @Override
        public int hashCode() {
            // Mixes all three fields with multiplier 31, the same fields equals compares. The map
            // is keyed by UUID, so neither method affects lookups there.
            int result = this.traceName.hashCode();
            result = result * 31 + this.trace.hashCode();
            result = result * 31 + Long.hashCode(this.startTimestamp);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActiveTrace)) return false;
            ActiveTrace traceImpl = (ActiveTrace) other;
            // TraceName is an enum, so an identity check suffices; the Trace goes through
            // Intrinsics.areEqual, which also accepts null.
            if (this.traceName != traceImpl.traceName) return false;
            if (!Intrinsics.areEqual(this.trace, traceImpl.trace)) return false;
            if (this.startTimestamp != traceImpl.startTimestamp) return false;
            return true;
        }
    }
}
