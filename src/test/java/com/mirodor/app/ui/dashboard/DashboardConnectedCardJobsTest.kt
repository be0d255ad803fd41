package com.mirodor.app.ui.dashboard

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The dashboard with the tracker over Bluetooth: the phone's own position moves the markers of the trackers
 * with it, each named by its card's place in the pager (the map follows the current card's). The
 * user's own phone is an account device too, and has no card.
 */
class DashboardConnectedCardJobsTest : DashboardJobs() {

    @Test
    fun theConnectedTrackerIsNamedByItsCard() {
        accountWithThePhoneAndMockTracker()
        val model = connectedTrackerOnTheDashboard()

        phoneAt(model, 52.53, 13.41)
        val (index, _) = model.mapInfoStateFlow.value!!.connectedDevices.single()
        assertEquals("tracker-1", model.devicesView.value[index].displayName)
    }
}
