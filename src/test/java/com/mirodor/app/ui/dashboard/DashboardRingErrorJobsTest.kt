package com.mirodor.app.ui.dashboard

import com.mirodor.app.R
import org.junit.Test

/**
 * The ring's error path from the app's start: the card's ring is asked through the backend while the
 * phone has no connection. The card tells the ring failed and offers the ring again, which goes
 * through once the connection is back.
 */
class DashboardRingErrorJobsTest : DashboardRingRun() {

    @Test
    fun aRingWithNoConnectionIsToldFailedAndCanBeAskedAgain() {
        signedInWithTracker()
        dashboardWithTheRingOffered()
        waitUntil("the ring button") { relayout(); shows(DashboardFeature.RING_ME.label) }

        backend().stop()
        try {
            click(DashboardFeature.RING_ME.label)
            waitUntil("the card's ring-failed chip") { reloaded(); shows(activity.getString(R.string.info_label_ring_failed)) }
        } finally {
            backend().start()
        }
        click(DashboardFeature.RING_ME.label)
        waitUntil("the ring request on the backend") { alert("RING")?.get("status") == "ACTIVATED" }
    }
}
