package com.mirodor.app.ui.dashboard

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The trackers' markers and trusted-place clusters on the one-map dashboard, from the app's start. */
abstract class DashboardMapJobs : DashboardJobs() {

    protected fun seen(deviceId: String, latitude: Double, longitude: Double) {
        call("POST", "publish-device-location", "device_id", deviceId, "battery_level", "64", "latitude", latitude,
            "longitude", longitude, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis())
    }

    protected fun map(): () -> GoogleMap? {
        var map: GoogleMap? = null
        find(fragment()!!.requireView(), MapView::class.java)!!.getMapAsync { map = it }
        return { map }
    }

    /** A connected tracker's marker follows the phone due north of the tracker's last fix (only the latitude changes). */
    fun theConnectedTrackerFollowsThePhoneDueNorth() {
        accountWithThePhoneAndMockTracker()
        val model = connectedTrackerOnTheDashboard()
        val map = map()

        phoneAt(model, 52.53, 13.40)
        waitUntil("the tracker's marker due north of its last fix") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            map()?.markers?.any {
                it.isVisible && abs(it.position.latitude - 52.53) < 1e-6 && abs(it.position.longitude - 13.40) < 1e-6
            } == true
        }
    }

    /** A tracker that leaves its trusted place takes the place's circle (its cluster) off the map with it. */
    fun theEmptiedPlaceLeavesTheMap() {
        signedInWithTracker()
        place("Home", 52.52, 13.40)
        seenAt(52.52, 13.40)
        launchWithPermissions()
        val model = dashboard()
        waitUntil("the tracker in its place") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.clustersView.value.any { cluster -> cluster.devicesInTp.any { it.deviceId == "tracker-1" } }
        }
        // Every cluster list the dashboard publishes, as it publishes it.
        val emptied = mutableListOf<Long>()
        val watch = model.clustersView
            .onEach { clusters -> clusters.filter { it.devicesInTp.isEmpty() }.forEach { emptied += it.tpId } }
            .launchIn(CoroutineScope(Dispatchers.Unconfined))

        seenAt(52.60, 13.40)
        // What the screen calls when it shows again for a signed-in user.
        model.refreshDevices(false)
        waitUntil("the tracker out of its place") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.first { it.displayName == "tracker-1" }.latitude == 52.60
        }
        watch.cancel()
        assertEquals(emptyList<Long>(), emptied)
    }

    /** A tracker that moves from its trusted place to another leaves the first place's cluster (which, emptied, leaves the map). */
    fun aTrackerMovedToAnotherPlaceLeavesTheFirst() {
        signedInWithTracker()
        val home = place("Home", 52.52, 13.40)
        val school = place("School", 52.60, 13.40)
        seenAt(52.52, 13.40)
        launchWithPermissions()
        val model = dashboard()
        waitUntil("the tracker at home") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.clustersView.value.any { cluster -> cluster.tpId == home && cluster.devicesInTp.any { it.deviceId == "tracker-1" } }
        }
        // The other places every cluster list shows while the tracker is at school, as the dashboard publishes it.
        val besideSchool = mutableListOf<Long>()
        val watch = model.clustersView
            .onEach { clusters ->
                if (clusters.any { it.tpId == school }) clusters.filter { it.tpId != school }.forEach { besideSchool += it.tpId }
            }
            .launchIn(CoroutineScope(Dispatchers.Unconfined))

        seenAt(52.60, 13.40)
        // What the screen calls when it shows again for a signed-in user.
        model.refreshDevices(false)
        waitUntil("the tracker at school") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.clustersView.value.any { cluster -> cluster.tpId == school && cluster.devicesInTp.any { it.deviceId == "tracker-1" } }
        }
        watch.cancel()
        assertEquals(emptyList<Long>(), besideSchool)
    }

    /**
     * A place with three trackers: each tap on its cluster (the map's tap hands the cluster's next tracker
     * to onTrustedPlaceSelected, which moves the cluster on) puts another of them first, so every one of
     * them gets its turn.
     */
    fun tappingAClusterCyclesThroughItsTrackers() {
        signedInWithTracker()
        tracker("tracker-2", "Teen", "CHILD")
        tracker("tracker-3", "Gran", "ADULT")
        place("Home", 52.52, 13.40)
        for (id in listOf("tracker-1", "tracker-2", "tracker-3")) seen(id, 52.52, 13.40)
        launchWithPermissions()
        val model = dashboard()
        waitUntil("the three trackers in their place") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.clustersView.value.any { it.devicesInTp.size == 3 }
        }
        val tpId = model.clustersView.value.single().tpId
        // The cluster as the model holds it now (a reload may still replace it), and its tracker that is first.
        fun first() = model.clustersView.value.single { it.tpId == tpId }.devicesInTp.first().deviceId

        val firsts = (1..3).map {
            val first = first()
            model.onClusterRefresh(tpId)
            waitUntil("another tracker first") { first() != first }
            first
        }
        assertEquals(setOf("tracker-1", "tracker-2", "tracker-3"), firsts.toSet())
    }

    /** A tracker that comes into a trusted place shows on the place's marker with its own face (its photo, else its initials). */
    fun theTrackerInItsPlaceKeepsItsFace() {
        signedInWithTracker()
        place("Home", 52.52, 13.40)
        seenAt(52.60, 13.40)
        launchWithPermissions()
        val model = dashboard()
        val map = map()
        // The current card's tracker has its avatar marker above the pins.
        var face: BitmapDescriptor? = null
        waitUntil("the tracker's avatar marker") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            face = map()?.markers?.firstOrNull { it.isVisible && it.zIndex == 1f && abs(it.position.latitude - 52.60) < 1e-6 }?.icon
            face != null
        }

        seenAt(52.52, 13.40)
        // What the screen calls when it shows again for a signed-in user.
        model.refreshDevices(false)
        var placeMarker: Marker? = null
        waitUntil("the place's marker with the tracker") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            placeMarker = map()?.markers?.firstOrNull { it.isVisible && it.zIndex == 1f && abs(it.position.latitude - 52.52) < 1e-6 }
            placeMarker != null
        }
        assertSame(face, placeMarker!!.icon)
    }
}

// One job a class: each class runs in a JVM of its own (app/pom.xml), where Compose starts fresh.
class DashboardMarkerDueNorthJobsTest : DashboardMapJobs() { @Test fun job() = theConnectedTrackerFollowsThePhoneDueNorth() }
class DashboardEmptiedPlaceJobsTest : DashboardMapJobs() { @Test fun job() = theEmptiedPlaceLeavesTheMap() }
class DashboardMovedPlaceJobsTest : DashboardMapJobs() { @Test fun job() = aTrackerMovedToAnotherPlaceLeavesTheFirst() }
class DashboardClusterCycleJobsTest : DashboardMapJobs() { @Test fun job() = tappingAClusterCyclesThroughItsTrackers() }
class DashboardPlaceFaceJobsTest : DashboardMapJobs() { @Test fun job() = theTrackerInItsPlaceKeepsItsFace() }
