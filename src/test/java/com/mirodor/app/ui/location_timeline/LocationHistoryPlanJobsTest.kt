package com.mirodor.app.ui.location_timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The location history's check from the app's start: the timeline shows as many days as the tracker's plan has
 * (its location-history feature), 7 without one. The backend sends (and the app stores) a stay from
 * 9 days ago as well as the current one; the footer tells the days shown.
 */
abstract class LocationHistoryPlanRun : AppRun() {

    private fun seenAt(latitude: Double, longitude: Double, timestamp: Long) {
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", latitude,
            "longitude", longitude, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", timestamp)
    }

    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && match(type.cast(view))) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, match)?.let { return it }
        return null
    }

    /** Opens the tracker's timeline, waits for its footer telling these days, and returns the times the timeline lists that are 9 days old. */
    protected fun nineDayOldStaysListedWithFooterOf(days: Int): List<Long> {
        val nineDaysAgo = System.currentTimeMillis() - 9 * 24 * 3600_000L
        seenAt(52.50, 13.38, nineDaysAgo)
        seenAt(52.54, 13.42, System.currentTimeMillis() - 60_000)
        dashboardWithTracker()
        tapComposeButton(activity.getString(R.string.timeline))
        waitForDestination(R.id.locationHistoryFragment)

        val footer = activity.getString(R.string.history_footer_days, days.toString())
        // The user scrolls down to the timeline's footer.
        waitUntil("the footer telling $days days") {
            val list = find(fragment()!!.requireView(), RecyclerView::class.java)!!
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            find(list, TextView::class.java) { it.text.toString() == footer } != null
        }
        assertTrue(storedRows("SELECT history FROM location_history_data WHERE device_id = ?", "tracker-1")
            .single().single()!!.contains(nineDaysAgo.toString()))
        val items = find(fragment()!!.requireView(), RecyclerView::class.java)!!.adapter as HistoryTimelineAdapter
        val listed = items.adapterData.filterIsInstance<HistoryItem>().filter { it !is FooterItem && it.time_to > 0 }
        return listed.map { it.time_to }.filter { it <= nineDaysAgo }
    }
}

class LocationHistoryPlanJobsTest : LocationHistoryPlanRun() {

    @Test
    fun withoutTheHistoryFeatureTheTimelineShowsSevenDays() {
        signedInWithTracker()
        assertEquals(emptyList<Long>(), nineDayOldStaysListedWithFooterOf(7))
    }
}

class LocationHistoryLongPlanJobsTest : LocationHistoryPlanRun() {

    @Test
    fun aPlanOf30DaysShowsTheStayOf9DaysAgo() {
        signedInWithTracker()
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "LOCATION_HISTORY", "days" to 30)))
        assertEquals(1, nineDayOldStaysListedWithFooterOf(30).size)
    }
}
