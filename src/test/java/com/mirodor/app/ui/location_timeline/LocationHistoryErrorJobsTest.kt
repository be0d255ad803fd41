package com.mirodor.app.ui.location_timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The location history's error path from the app's start: the timeline is opened while the phone has no
 * connection. The screen says there is no history and offers a retry, which loads it once the
 * connection is back.
 */
class LocationHistoryErrorJobsTest : AppRun() {

    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && match(type.cast(view))) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, match)?.let { return it }
        return null
    }

    private fun rows(): Int = (fragment()?.view?.let { find(it, RecyclerView::class.java) }?.adapter?.itemCount) ?: 0

    private fun retry(): TextView? =
        find(activity.window.decorView, TextView::class.java) { it.text.toString() == activity.getString(R.string.snackbar_action_retry) }

    @Test
    fun aTimelineOpenedWithNoConnectionOffersARetryThatLoadsIt() {
        signedInWithTracker()
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", 52.52,
            "longitude", 13.40, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis() - 60_000)
        dashboardWithTracker()
        backend().stop()
        try {
            tapComposeButton(activity.getString(R.string.timeline))
            waitForDestination(R.id.locationHistoryFragment)
            waitUntil("the no-history message with its retry") {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                find(activity.window.decorView, TextView::class.java) {
                    it.text.toString() == activity.getString(R.string.location_history__error_no_history)
                } != null && retry() != null
            }
        } finally {
            backend().start()
        }
        // The connection is back (the backend answers) when the user taps the retry.
        call("GET", "get-user-account")
        retry()!!.performClick()
        waitUntil("timeline rows") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rows() > 1
        }
    }
}
