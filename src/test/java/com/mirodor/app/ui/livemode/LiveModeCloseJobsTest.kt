package com.mirodor.app.ui.livemode

import android.view.View
import android.widget.ImageView
import com.mirodor.app.R
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Live mode from the app's start: live mode opened from the tracker's card on the dashboard (for a tracker
 * without the emergency service: no emergency button) and closed again goes back to the dashboard (the app stays open).
 */
class LiveModeCloseJobsTest : LiveModeRun() {

    @Test
    fun closingLiveModeGoesBackToTheDashboard() {
        signedInWithTracker()
        position(52.52, 13.40)
        liveModeFromTheCard()
        // The tracker's plan has no emergency service: live mode, once it shows the wearer, offers no emergency button.
        val live = fragment()!!.requireView()
        waitUntil("the wearer's initials as the avatar") { live.findViewById<ImageView>(R.id.avatar_view).drawable != null }
        assertFalse(live.findViewById<View>(R.id.emergency_mode_button).isShown)

        live.findViewById<View>(R.id.close_button).performClick()

        assertFalse("closing live mode finished the app", activity.isFinishing)
        waitForDestination(R.id.oneMapDashboardFragment)
    }
}
