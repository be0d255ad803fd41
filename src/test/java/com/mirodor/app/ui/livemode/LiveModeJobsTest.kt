package com.mirodor.app.ui.livemode

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Live mode from the app's start: live mode switched on from the tracker's card on the dashboard; with the
 * emergency service, live mode's emergency button goes back to the dashboard with confirm-info screen 1 over it.
 */
class LiveModeJobsTest : LiveModeRun() {

    @Test
    fun liveModeFollowsTheTrackerOnItsMap() {
        signedInWithTracker()
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "EMERGENCY_SERVICE")))
        position(52.52, 13.40)
        liveModeFromTheCard()
        val live = fragment()!!
        assertEquals("Kid", live.requireView().findViewById<TextView>(R.id.name_textview).text.toString())
        // The wearer has no photo: the avatar shows the initials of the name instead.
        val avatar = live.requireView().findViewById<ImageView>(R.id.avatar_view)
        waitUntil("the wearer's initials as the avatar") { avatar.drawable != null }
        var map: GoogleMap? = null
        (live.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the tracker's marker") { map?.markers?.any { it.position.latitude == 52.52 && it.position.longitude == 13.40 } == true }

        val emergency = live.requireView().findViewById<View>(R.id.emergency_mode_button)
        waitUntil("the emergency button") { emergency.isShown }
        emergency.performClick()
        val confirm = activity.getString(R.string.emergency_confirm_info_button)
        waitUntil("confirm-info screen 1 for the tracker") {
            val sheet = fragment() as? EmergencyModeBottomSheetFragment
            val compose = (sheet?.view as ViewGroup?)?.takeIf { it.childCount > 0 }?.getChildAt(0) as ViewRootForTest?
            sheet?.arguments?.getInt("screenNumber") == 1 && sheet.arguments?.getString("deviceId") == "tracker-1" &&
                compose != null && says(compose.semanticsOwner.unmergedRootSemanticsNode, confirm)
        }
        assertEquals(R.id.oneMapDashboardFragment, nav().previousBackStackEntry?.destination?.id)
    }

    private fun says(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { says(it, text) }
}

/** The steps into live mode that its job tests share. */
abstract class LiveModeRun : AppRun() {
    /** The tracker reports a position to the backend. */
    protected fun position(latitude: Double, longitude: Double, timestamp: Long = System.currentTimeMillis()) {
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", latitude,
            "longitude", longitude, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", timestamp)
    }

    /** The dashboard, and once the tracker's card has its position, the card's live-mode button. */
    protected fun liveModeFromTheCard() {
        val model = dashboardWithTracker()
        // The device list reloads after a debounce on the main looper's clock: let that clock run too.
        waitUntil("the tracker's card with its position") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.any { it.displayName == "tracker-1" && it.latitude != 0.0 }
        }
        tapComposeButton(activity.getString(R.string.live_mode))
        waitForDestination(R.id.liveModeFragment)
    }
}
