/*
 * Logs an analytics event whose parameters are filled in by a caller-supplied function, collected
 * in a fresh map and handed to the tracker.
 */
package app.analytics2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsKt {


    public static final void trackEvent(AnalyticsTracker tracker, AnalyticsTracker.AnalyticsEvent event, Function1<? super Map<String, Object>, Unit> paramBuilder) {
        Intrinsics.checkNotNullParameter(tracker, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(paramBuilder, "paramBuilder");
        // A new map on every call; LinkedHashMap keeps the order the builder added entries.
        Map<String, Object> param = new LinkedHashMap<>();
        paramBuilder.invoke(param);
        tracker.logEventWithParams(event, param);
    }

}
