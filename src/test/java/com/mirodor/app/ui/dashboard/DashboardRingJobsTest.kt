package com.mirodor.app.ui.dashboard

import android.os.Bundle
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirodor.app.R
import com.mirodor.app.ui.common.deviceStatusInfo
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The dashboard jobs' steps for the card's ring, shared by the ring test and its error path. */
abstract class DashboardRingRun : DashboardJobs() {

    /** The current fragment's compose semantics (unmerged). */
    protected fun texts(): List<SemanticsNode> {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Whether the current fragment's compose content shows a text that starts with this one. */
    protected fun shows(text: String): Boolean = texts().any { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true
    }

    /** Lets the main looper's clock run past the device list's reload debounce (a card shows a change only after that reload). */
    protected fun reloaded() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /** The backend's state of the tracker's alert of this mode. */
    protected fun alert(mode: String): Map<*, *>? =
        (call("GET", "device/tracker-1/remote-state")["states"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["mode"] == mode }

    /** Reports firmware recent enough to ring through the cloud, launches the app at the dashboard and waits until the card offers the ring (once the tracker's location with its firmware is in). */
    protected fun dashboardWithTheRingOffered() {
        call("POST", "firmware-version-check", "device_id", "tracker-1", "fw_info", listOf(mapOf("module" to "app", "version" to "10.94")))
        seenAt(52.52, 13.40)
        launchWithPermissions()
        val model = dashboard()
        waitUntil("the ring offered") { reloaded(); model.devicesView.value.single().deviceStatusInfo.isRemoteAlertActive }
    }
}

/**
 * Ringing the tracker from the app's start: the tracker's card on the one-map dashboard rings it (and lights it
 * up) through the backend when the phone isn't connected to it; the tracker's delivery reaches the
 * app as a remote_state_change push, and ringing again stops it.
 */
class DashboardRingJobsTest : DashboardRingRun() {

    /** Hands the backend's pushes to the app's messaging service, as Firebase Cloud Messaging delivers them. */
    private fun deliverPushes(uid: String) {
        val service = Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get()
        for (data in backend().pushes(uid)) {
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
        }
    }

    @Test
    fun job() {
        // A tracker with a light (its hardware revision, known to the backend from the factory).
        backend().provisionTracker("tracker-1", "8901000000000000026", "QR-26", "DARWIN", false)
        val uid = signedInWithTracker()
        dashboardWithTheRingOffered()

        // The card's ring button: the phone isn't connected to the tracker, so the request goes through the backend.
        waitUntil("the ring button") { relayout(); shows(DashboardFeature.RING_ME.label) }
        click(DashboardFeature.RING_ME.label)
        waitUntil("the ring request on the backend") { alert("RING")?.get("status") == "ACTIVATED" }
        assertEquals(FirebaseRemoteConfig.getInstance().getLong("ring_mirodor_timeout"), (alert("RING")!!["timeout"] as Number).toLong())
        waitUntil("the card's ring chip") { reloaded(); shows(activity.getString(R.string.info_label_ring_initiated)) }

        // The tracker rings and tells the backend, which pushes the change to the phone.
        backend().alertDelivered("tracker-1", "RING")
        deliverPushes(uid)
        waitUntil("the card ringing") { reloaded(); shows(activity.getString(R.string.info_label_ringing)) }
        // The chip tells for how long: the ring timeout from remote config.
        click(activity.getString(R.string.info_label_ringing))
        waitUntil("the ringing banner") { shows(activity.getString(R.string.info_sheet_ringing).substringBefore("%")) }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // the banner goes after a few seconds

        // Ringing again stops it.
        click(DashboardFeature.RING_ME.label)
        waitUntil("the ring stopped on the backend") { alert("RING")?.get("status") == "DISABLED" }
        waitUntil("the ring chip gone") { reloaded(); !shows(activity.getString(R.string.info_label_ringing)) }

        // The light, the same way.
        click(DashboardFeature.LIGHT.label)
        waitUntil("the light request on the backend") { alert("LIGHT")?.get("status") == "ACTIVATED" }
        waitUntil("the card's light chip") { reloaded(); shows(activity.getString(R.string.info_label_light_initiated)) }
    }
}
