package com.mirodor.app.ui.dashboard

import com.mirodor.app.R
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Emergency mode's check from the app's start: a tracker whose plan lacks the emergency service gets no
 * emergency button on its card, so emergency mode can't be asked for it.
 */
class DashboardEmergencyServiceJobsTest : DashboardEmergencyRun() {

    @Test
    fun withoutTheEmergencyServiceTheCardOffersNoEmergency() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        // The card as built with the tracker's fix (its battery level comes with it) and its plan.
        waitUntil("the card with the tracker's fix") { relayout(); shows("64%") && shows(activity.getString(R.string.live_mode)) }
        assertFalse(shows(activity.getString(R.string.Emergency_mode_title)))
    }
}
