package com.mirodor.app.ui.dashboard

import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent

/** Collects an event's parameters in the order they are given. */
class AnalyticsParams {
    val values: MutableMap<String, Any> = LinkedHashMap()

    fun param(name: String, value: Any) {
        values[name] = value
    }
}

/** Logs the event with the parameters the block sets through param(name, value). */
fun AnalyticsHandler.logEventWithParams(event: AnalyticsEvent, block: AnalyticsParams.() -> Unit) {
    logEventWithParams(event, AnalyticsParams().apply(block).values)
}
