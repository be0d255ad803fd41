package com.mirodor.app.ui.livemode

import android.view.View
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 25 from the app's start: live mode opened from the tracker's card on the dashboard and closed
 * again goes back to the dashboard (the app stays open).
 */
class LiveModeCloseJobsTest : AppRun() {

    @Test
    fun job25_closingLiveModeGoesBackToTheDashboard() {
        signedInWithTracker()
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", 52.52,
            "longitude", 13.40, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis())
        val model = dashboardWithTracker()
        waitUntil("the tracker's card with its position") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.any { it.displayName == "tracker-1" && it.latitude != 0.0 }
        }
        tapComposeButton(activity.getString(R.string.live_mode))
        waitForDestination(R.id.liveModeFragment)

        fragment()!!.requireView().findViewById<View>(R.id.close_button).performClick()

        assertFalse("closing live mode finished the app", activity.isFinishing)
        waitForDestination(R.id.oneMapDashboardFragment)
    }
}
