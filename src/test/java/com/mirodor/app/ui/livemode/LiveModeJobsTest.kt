package com.mirodor.app.ui.livemode

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 25 from the app's start: live mode switched on from the tracker's card on the dashboard. */
class LiveModeJobsTest : AppRun() {

    @Test
    fun job25_liveModeFollowsTheTrackerOnItsMap() {
        signedInWithTracker()
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", 52.52,
            "longitude", 13.40, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis())
        allowLocationAndScans()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        val model = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        // The device list reloads after a debounce on the main looper's clock: let that clock run too.
        waitUntil("the tracker's card") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.any { it.displayName == "tracker-1" && it.latitude != 0.0 }
        }

        // What the card's live-mode switch calls.
        model.onLiveModeToggled(model.devicesView.value.single(), true)

        waitForDestination(R.id.liveModeFragment)
        val live = fragment()!!
        assertEquals("Kid", live.requireView().findViewById<TextView>(R.id.name_textview).text.toString())
        var map: GoogleMap? = null
        (live.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the tracker's marker") { map?.markers?.any { it.position.latitude == 52.52 && it.position.longitude == 13.40 } == true }
    }
}
