package com.mirodor.app.ui.location_timeline

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Jobs 28 and 29 from the app's start: the dashboard's timeline action opens the tracker's
 * location history, built from the places the backend saw it, and its activity icon opens the
 * tracker's activity, built from the user's notification history on the backend.
 */
class LocationHistoryJobsTest : AppRun() {

    private fun seenAt(latitude: Double, longitude: Double, minutesAgo: Long) {
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", latitude,
            "longitude", longitude, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis() - minutesAgo * 60_000)
    }

    /** Launches the app for a user who allowed location, Bluetooth and Wi-Fi scans, and opens the tracker's timeline from the dashboard. */
    private fun openTimeline() {
        dashboardWithTracker()
        // The card's timeline button.
        tapComposeButton(activity.getString(R.string.timeline))
        waitForDestination(R.id.locationHistoryFragment)
    }

    private fun rows(): Int = (fragment()?.view?.let { find(it, RecyclerView::class.java) }?.adapter?.itemCount) ?: 0

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun job28_theTimelineShowsWhereTheTrackerWas() {
        signedInWithTracker()
        seenAt(52.52, 13.40, 90)
        seenAt(52.53, 13.41, 60)
        seenAt(52.54, 13.42, 1)
        openTimeline()

        // The list is loaded once the screen's entry animation has run.
        waitUntil("timeline rows") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rows() > 0
        }
    }

    @Test
    fun job29_theActivityListShowsTheTrackersNotifications() {
        signedInWithTracker()
        seenAt(52.52, 13.40, 1)
        call("POST", "device/tracker-1/emergency-mode/activate", "notify_care_team", true)
        call("POST", "device/tracker-1/emergency-mode/cancel")
        openTimeline()

        activity.findViewById<View>(R.id.device_activity_image_view).performClick()

        waitForDestination(R.id.deviceActivityFragment)
        // A day header and the one notification.
        waitUntil("the notification listed") { rows() == 2 }
    }
}
