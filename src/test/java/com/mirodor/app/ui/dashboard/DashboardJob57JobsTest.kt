package com.mirodor.app.ui.dashboard

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mirodor.app.R
import com.mirodor.customviews.emergency_slider.SwipeToSOSView
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 57 from the app's start: with the emergency service, the tracker's card on the one-map
 * dashboard opens the emergency sheet; sliding it to the end turns emergency mode on through the
 * backend, and sliding it back turns it off.
 */
class DashboardJob57JobsTest : DashboardJobs() {

    private fun shows(text: String): Boolean {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    }

    /** Robolectric runs no new layout pass when the pager's page count changes; a device's next frame would: ask for one. */
    private fun relayout() {
        (find(fragment()!!.requireView()) { it is ViewRootForTest } as View).requestLayout()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun click(text: String) {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        nodes(root.semanticsOwner.rootSemanticsNode).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The tracker's emergency mode as the backend reports it with the tracker's location. */
    private fun emergencyStatus(): Any? {
        val devices = call("GET", "get-devices-location?device_id=tracker-1")["devices"] as List<*>
        return ((devices.single() as Map<*, *>)["emergency_mode"] as Map<*, *>?)?.get("status")
    }

    private fun slider(): SwipeToSOSView? = find(fragment()!!.requireView(), SwipeToSOSView::class.java)

    @Test
    fun job() {
        signedInWithTracker()
        // The tracker's plan includes the emergency service.
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "EMERGENCY_SERVICE")))
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        // The card's emergency button opens the emergency sheet.
        waitUntil("the emergency button") { relayout(); shows(activity.getString(R.string.Emergency_mode_title)) }
        click(activity.getString(R.string.Emergency_mode_title))
        waitUntil("the emergency sheet") { shows(activity.getString(R.string.emergency_mode_inactive_title)) && slider() != null }

        // A completed slide to the end turns emergency mode on.
        slider()!!.listener!!.onSosTriggered()
        waitUntil("emergency mode on at the backend") { emergencyStatus() == "ACTIVATED" }
        waitUntil("the sheet telling it is on") { shows(activity.getString(R.string.emergency_mode_active_title)) }

        // Sliding back turns it off.
        slider()!!.listener!!.onSosCancelled()
        waitUntil("emergency mode off at the backend") { emergencyStatus() == "DISABLED" }
        waitUntil("the sheet telling it is off") { shows(activity.getString(R.string.emergency_mode_inactive_title)) }
    }
}
