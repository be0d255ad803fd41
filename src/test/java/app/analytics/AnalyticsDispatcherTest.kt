/*
 * Builds an AnalyticsDispatcher over two recording trackers, drives it through the
 * AnalyticsHandler interface, and compares each tracker's call log in order. RecordingTracker
 * turns every AnalyticsTracker call into a tagged string, so a single list equality checks which
 * calls arrived, their order and their arguments. Together the two assertions show that logEvent
 * and track reach only the tracker in the second list, while identify and updatePermissions reach
 * both trackers.
 */
package app.analytics

import analytics.AnalyticsHandler
import android.app.Application
import app.analytics2.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Events reach the extra trackers always and the others only when forwarded; properties reach all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDispatcherTest {

    /**
     * Each call becomes one string; maps are printed with Map.toString, which is why the expected
     * entry reads {entry=deep_link}.
     */
    private class RecordingTracker : AnalyticsTracker {
        val calls = mutableListOf<String>()
        override fun logEvent(event: AnalyticsTracker.AnalyticsEvent) { calls += "event:${event.name}" }
        override fun logEventWithParams(event: AnalyticsTracker.AnalyticsEvent, params: Map<String, *>) { calls += "event:${event.name}:$params" }
        override fun setUserProperty(name: AnalyticsTracker.UserAttribute, value: Any) { calls += "property:${name.value}=$value" }
        override fun setPropertyString(name: String, propertyString: String?) { calls += "string:$name=$propertyString" }
        override fun reset() { calls += "reset" }
        override fun trackCustom(eventName: String, eventParams: Map<String, *>) { calls += "custom:$eventName:$eventParams" }
    }

    @Test
    fun eventsAndPropertiesReachTheTrackers() {
        val provider = RecordingTracker()
        val extra = RecordingTracker()
        // provider goes in the first list and extra in the second; with false as the third
        // argument, provider's expected log below holds no event entries.
        val analytics: AnalyticsHandler =
            AnalyticsDispatcher(listOf(provider), listOf(extra), false, RuntimeEnvironment.getApplication())

        analytics.logEvent(AnalyticsTracker.AnalyticsEvent.app_sign_in)
        analytics.track(AnalyticsTracker.AnalyticsEvent.app_upgrade_plan_start, mapOf("entry" to "deep_link"))
        // Recorded as two string properties, id and subscription_id; the null is written as the
        // text "null" by string interpolation.
        analytics.identify("user-1", null)
        // The expected lists show all three permission properties as denied for the test
        // application.
        analytics.updatePermissions()

        assertEquals(
            listOf(
                "event:app_sign_in",
                "event:app_upgrade_plan_start:{entry=deep_link}",
                "string:id=user-1",
                "string:subscription_id=null",
                "property:app_location_permission=denied",
                "property:app_notification_permission=denied",
                "property:app_nearby_permission=denied"
            ),
            extra.calls
        )
        // Same property entries as extra, in the same order, but neither event, so an event that
        // also reached provider would make this list longer and unequal.
        assertEquals(
            listOf(
                "string:id=user-1",
                "string:subscription_id=null",
                "property:app_location_permission=denied",
                "property:app_notification_permission=denied",
                "property:app_nearby_permission=denied"
            ),
            provider.calls
        )
    }
}
