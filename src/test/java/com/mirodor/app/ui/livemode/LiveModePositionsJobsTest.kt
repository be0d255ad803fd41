package com.mirodor.app.ui.livemode

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.mirodor.app.R
import com.mirodor.app.storedRows
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Live mode from the app's start: while live mode is open, the tracker reports a new position to the backend;
 * live mode's own location request fetches it and the tracker's marker moves there.
 */
class LiveModePositionsJobsTest : LiveModeRun() {

    @Test
    fun liveModeMovesTheMarkerToTheTrackersNewPosition() {
        signedInWithTracker()
        val first = System.currentTimeMillis()
        position(52.52, 13.40, first)
        liveModeFromTheCard()
        var map: GoogleMap? = null
        (fragment()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the tracker's marker") { map?.markers?.any { it.position.latitude == 52.52 && it.position.longitude == 13.40 } == true }

        position(52.53, 13.41, first + 60_000)
        // Live mode asks for the tracker's location every 90 s of the main looper's clock: let that clock run.
        waitUntil("the tracker's marker at its new position") {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            map?.markers?.any { it.position.latitude == 52.53 && it.position.longitude == 13.41 } == true
        }
        // The app stored the new position.
        waitUntil("the new position stored") {
            storedRows("SELECT latitude, longitude FROM deviceLocationData WHERE device_id = ?", "tracker-1")
                .map { row -> row.map { it!!.toDouble() } } == listOf(listOf(52.53, 13.41))
        }
    }
}
