package com.mirodor.app.ui.dashboard

import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.mirodor.app.R
import com.mirodor.app.deliverPush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The dashboard's card selection from the app's start, with two trackers: the card the screen reports as shown
 * asks for no scroll of the cards (a scroll moves the map back onto the tracker), a cluster tap and a link do.
 */
class DashboardCardSelectionJobsTest : DashboardJobs() {

    /** Runs the main looper's clock on by this much, a frame at a time (the selection's scroll waits 1 s). */
    private fun clockOn(millis: Long) {
        repeat((millis / 100).toInt()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun theShownCardStaysUntilAClusterTapOrALinkAsksForAnother() {
        signedInWithTracker()
        tracker("tracker-2", "Teen", "CHILD")
        launchWithPermissions()
        val model = dashboard("tracker-2")
        val second = model.devicesView.value.indexOfFirst { it.displayName == "tracker-2" }
        clockOn(3000)
        // Every scroll the dashboard asks of its cards from now on, as it asks it.
        val scrolls = mutableListOf<Int>()
        val watch = model.scrollToIndex.onEach { scrolls += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        // The screen reports the card the user swiped to.
        model.selectDevice("tracker-2")
        clockOn(3000)
        assertEquals(emptyList<Int>(), scrolls)

        // A tap on a trusted-place cluster hands over its tracker: the cards scroll to it, once.
        model.onTrustedPlaceSelected("tracker-2", false, 0)
        waitUntil("the scroll to the tapped tracker") { scrolls.isNotEmpty() }
        clockOn(3000)
        assertEquals(listOf(second), scrolls)

        // A link to the dashboard for the first tracker (as the screen takes it from its intent), read as the screen resumes.
        val first = model.devicesView.value.indexOfFirst { it.displayName == "tracker-1" }
        model.setPendingDeepLink(DeeplinkData(Uri.parse("mirodor://dashboard"), "tracker-1", "test"))
        val screen = fragment()!!
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        waitUntil("the scroll to the linked tracker") { scrolls.size == 2 }
        watch.cancel()
        assertEquals(listOf(second, first), scrolls)
    }
}

/**
 * The dashboard with the shown card's tracker deleted (on another phone) while the user is on another screen: back on the
 * dashboard, which kept the shown card's place, the app goes on without crashing. A class (and JVM) of its own, as the
 * dashboard is Compose.
 */
class DashboardShownTrackerDeletedJobsTest : DashboardJobs() {

    @Test
    fun backOnTheDashboardAfterTheShownTrackerWasDeleted() {
        // On a phone an uncaught exception ends the app; here it is recorded.
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        signedInWithTracker()
        tracker("tracker-2", "Teen", "CHILD")
        launchWithPermissions()
        val model = dashboard("tracker-2")
        model.scrollToDevice("tracker-2")
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        nav().navigate(DashboardFragmentDirections.toCareTeamManage())
        waitForDestination(R.id.careTeamManageFragment)
        call("POST", "delete-mirodor-device", "device_id", "tracker-2")
        deliverPush("push_notif_data" to """{"type":"data_change","change_type":"device_deleted","device_id":"tracker-2"}""")
        waitUntil("the tracker gone") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.map { it.displayName } == listOf("tracker-1")
        }

        nav().navigateUp()
        waitForDestination(R.id.oneMapDashboardFragment)
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
