package com.mirodor.app.ui.livemode

import android.view.View
import com.mirodor.app.R
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Job 25 from the app's start: live mode opened from the tracker's card on the dashboard and closed
 * again goes back to the dashboard (the app stays open).
 */
class LiveModeCloseJobsTest : LiveModeRun() {

    @Test
    fun job25_closingLiveModeGoesBackToTheDashboard() {
        signedInWithTracker()
        position(52.52, 13.40)
        liveModeFromTheCard()

        fragment()!!.requireView().findViewById<View>(R.id.close_button).performClick()

        assertFalse("closing live mode finished the app", activity.isFinishing)
        waitForDestination(R.id.oneMapDashboardFragment)
    }
}
