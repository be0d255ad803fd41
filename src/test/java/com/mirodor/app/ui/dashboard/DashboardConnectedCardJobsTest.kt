package com.mirodor.app.ui.dashboard

import android.location.Location
import com.google.android.gms.location.DeviceLocationStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 23 with the tracker over Bluetooth: the phone's own position moves the markers of the trackers
 * with it, each named by its card's place in the pager (the map follows the current card's). The
 * user's own phone is an account device too, and has no card.
 */
class DashboardConnectedCardJobsTest : DashboardJobs() {

    @Test
    fun theConnectedTrackerIsNamedByItsCard() {
        accountWithThePhoneAndMockTracker()
        val model = connectedTrackerOnTheDashboard()

        // The phone reports its position, as the fused provider does while the dashboard listens.
        val phone = DeviceLocationStandIn.get(RuntimeEnvironment.getApplication())
        waitUntil("the phone's position on the dashboard") {
            phone.setLocation(Location("fused").apply { latitude = 52.53; longitude = 13.41; accuracy = 10f })
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.mapInfoStateFlow.value?.connectedDevices?.isNotEmpty() == true
        }
        val (index, _) = model.mapInfoStateFlow.value!!.connectedDevices.single()
        assertEquals("tracker-1", model.devicesView.value[index].displayName)
    }
}
