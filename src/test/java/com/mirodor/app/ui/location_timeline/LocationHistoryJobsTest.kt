package com.mirodor.app.ui.location_timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.NotificationType
import com.mirodor.app.tapComposeButton
import com.mirodor.app.storedRows
import com.mirodor.app.ui.device_activity.DeviceActivityAdapter
import com.mirodor.app.ui.device_activity.DeviceActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The location history and the tracker's activity from the app's start: the dashboard's timeline action opens the tracker's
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
    fun theTimelineShowsWhereTheTrackerWas() {
        signedInWithTracker()
        seenAt(52.52, 13.40, 90)
        seenAt(52.53, 13.41, 80)
        seenAt(52.54, 13.42, 1)
        openTimeline()

        // The list is loaded once the screen's entry animation has run.
        waitUntil("timeline rows") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rows() > 0
        }
        // Newest first, as the timeline reads it: the row under the top header is where the tracker is now
        // (stationary, view type 2), a later row the trip before it (in transit, view type 1).
        val adapter = fragment()!!.view!!.let { find(it, RecyclerView::class.java) }!!.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals("row types $types", 2, types[1])
        assertTrue("row types $types", 1 in types.drop(2))
        // In words: the top header tells the newest stay is still connecting, its row how long the tracker has stood there.
        val texts = mutableListOf<String>()
        fun collect(view: View) { if (view is TextView) texts += view.text.toString(); if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i)) }
        val list = fragment()!!.view!!.let { find(it, RecyclerView::class.java) }!!
        collect(list)
        // The user scrolls down to the stay's row.
        waitUntil("the stay in words") {
            list.scrollToPosition(1)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            collect(list)
            "Connecting…" in texts && texts.any { it.startsWith("Stationary for ") }
        }
    }

    @Test
    fun theActivityListShowsTheTrackersNotifications() {
        signedInWithTracker()
        seenAt(52.52, 13.40, 1)
        call("POST", "device/tracker-1/emergency-mode/activate", "notify_care_team", true)
        call("POST", "device/tracker-1/emergency-mode/cancel")
        openTimeline()

        activity.findViewById<View>(R.id.device_activity_image_view).performClick()

        waitForDestination(R.id.deviceActivityFragment)
        // A day header and the one notification, which the app stores as the tracker's activity.
        waitUntil("the notification listed") { rows() == 2 }
        waitUntil("the notification stored") { storedRows("SELECT type FROM device_activity_data WHERE device_id = ?", "tracker-1").size == 1 }
    }

    @Test
    fun aCareTeamAnswerIsListedAsCareTeamActivity() {
        signedInWithTracker()
        seenAt(52.52, 13.40, 1)
        // Sam accepts Dana's invitation to follow her tracker.
        call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550122", "device_ids", listOf("tracker-1"))
        account("Sam", "sam@example.org", "Secret-pass2", "+15550122")
        call("POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
        FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@example.org", "Secret-pass1").result
        openTimeline()

        activity.findViewById<View>(R.id.device_activity_image_view).performClick()

        waitForDestination(R.id.deviceActivityFragment)
        waitUntil("the answer listed") { rows() == 2 }
        // The entry's type picks its icon: the care team's.
        val list = fragment()!!.view!!.let { find(it, RecyclerView::class.java) }!!.adapter as DeviceActivityAdapter
        assertEquals(NotificationType.CARE_MEMBER_INVITE_RESPONSE,
            (list.adapterData[1] as DeviceActivityViewModel.DeviceActivityEntry).notificationType)
    }
}
