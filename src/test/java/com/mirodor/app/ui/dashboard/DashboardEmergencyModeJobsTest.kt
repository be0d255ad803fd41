package com.mirodor.app.ui.dashboard

import com.mirodor.app.storedRows
import com.mirodor.app.storedPreferences
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mirodor.app.R
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetFragment
import com.mirodor.customviews.emergency_slider.SwipeToSOSView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard jobs' steps for the emergency sheet and the confirm-info sheets over it, shared by the emergency mode test and its error path. */
abstract class DashboardEmergencyRun : DashboardJobs() {

    /** Whether the current fragment's compose content shows exactly this text. */
    protected fun shows(text: String): Boolean {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    }

    /** The tracker's emergency mode as the backend reports it with the tracker's location. */
    protected fun emergencyStatus(): Any? {
        val devices = call("GET", "get-devices-location?device_id=tracker-1")["devices"] as List<*>
        return ((devices.single() as Map<*, *>)["emergency_mode"] as Map<*, *>?)?.get("status")
    }

    /** The emergency sheet's slider, or none while it isn't shown. */
    protected fun slider(): SwipeToSOSView? = find(fragment()!!.requireView(), SwipeToSOSView::class.java)

    /** The confirm-info sheet's semantics (unmerged), or none while that sheet isn't shown with its content. */
    protected fun sheet(screen: Int): List<SemanticsNode> {
        val sheet = fragment() as? EmergencyModeBottomSheetFragment ?: return emptyList()
        if (sheet.arguments?.getInt("screenNumber") != screen || sheet.view == null) return emptyList()
        val root = find(sheet.requireView()) { it is ViewRootForTest } as ViewRootForTest? ?: return emptyList()
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Whether this node or one below it shows exactly this text. */
    protected fun SemanticsNode.says(text: String): Boolean =
        nodes(this).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** Launches the app at the dashboard, where the card's emergency button opens the emergency sheet and over it the confirm-info sheet with the wearer's details (an "Inhaler" among them). */
    protected fun openTheConfirmInfoSheetFromTheTrackersCard() {
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()
        waitUntil("the emergency button") { relayout(); shows(activity.getString(R.string.Emergency_mode_title)) }
        // The card's button reads in words.
        click("Emergency mode")
        waitUntil("the confirm-info sheet with the wearer's details") { sheet(1).any { it.says("Inhaler") } }
    }

    /** Confirms the details on the confirm-info sheet, then ticks the sharing sheet's consent and taps its share button. */
    protected fun confirmTheDetailsAndAgreeToShareThem() {
        val confirm = activity.getString(R.string.emergency_confirm_info_button)
        sheet(1).first { it.config.contains(SemanticsActions.OnClick) && it.says(confirm) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the sharing sheet") { sheet(2).any { it.config.contains(SemanticsProperties.ToggleableState) } }
        sheet(2).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        val share = activity.getString(R.string.emergency_confirm_share_button)
        waitUntil("the share button enabled") { sheet(2).any { it.config.contains(SemanticsActions.OnClick) && it.says(share) } }
        sheet(2).first { it.config.contains(SemanticsActions.OnClick) && it.says(share) }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/**
 * Emergency mode from the app's start: with the emergency service, the tracker's card on the one-map
 * dashboard opens the emergency sheet with the confirm-info sheets over it; the details confirmed
 * there (things to consider removed and added too) reach the backend's emergency profile; sliding the emergency sheet to the end then turns
 * emergency mode on through the backend (the app keeps it in its preferences and with the tracker's stored location),
 * and sliding it back turns it off.
 */
class DashboardEmergencyModeJobsTest : DashboardEmergencyRun() {

    private fun type(label: Int, value: String) {
        sheet(1).first { it.config.contains(SemanticsActions.SetText) && it.says(activity.getString(label)) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    private fun profile(): Map<*, *>? = backend().device("tracker-1")!!["emergency_profile"] as Map<*, *>?

    /** The emergency state the app stored with the tracker's location (its JSON), or "" while none is stored. */
    private fun storedEmergency(): String =
        storedRows("SELECT emergency_mode FROM deviceLocationData WHERE device_id = ?", "tracker-1").singleOrNull()?.single().orEmpty()

    @Test
    fun job() {
        signedInWithTracker()
        // The tracker's plan includes the emergency service.
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "EMERGENCY_SERVICE")))
        call("POST", "device/tracker-1/emergency-profile", "nickname", "Mia", "medications", listOf("Inhaler", "Old cast"))
        openTheConfirmInfoSheetFromTheTrackersCard()

        // The wearer's details for the responders are confirmed, then agreed to be shared.
        type(R.string.emergency_confirm_info_weight, "95")
        type(R.string.emergency_confirm_info_feet, "4")
        type(R.string.emergency_confirm_info_inches, "7")
        type(R.string.emergency_confirm_info_hair_color, "Brown")
        type(R.string.emergency_confirm_info_nickname, "Kiki")
        // A thing to consider that no longer holds is removed, a new one added.
        val oldCast = sheet(1).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Old cast" } == true }
        val row = oldCast.parent!!.children
        row[row.indexOfFirst { it.id == oldCast.id } + 1].config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the removed consideration gone") { sheet(1).isNotEmpty() && sheet(1).none { it.says("Old cast") } }
        type(R.string.emergency_confirm_info_consideration, "Peanut allergy")
        val add = activity.getString(R.string.emergency_confirm_info_add)
        sheet(1).first { it.config.contains(SemanticsActions.OnClick) && it.says(add) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the added consideration listed") {
            sheet(1).any { node -> SemanticsActions.SetText !in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Peanut allergy" } == true }
        }
        confirmTheDetailsAndAgreeToShareThem()
        waitUntil("the confirmed details at the backend") { profile()?.get("nickname") == "Kiki" }
        // 4 ft 7 in is sent as 55 inches.
        assertEquals(listOf(55, 95, "Brown"),
            listOf((profile()!!["height"] as Number).toInt(), (profile()!!["weight"] as Number).toInt(), profile()!!["hair_color"]))
        val medications = profile()!!["medications"] as List<*>
        assertTrue(medications.containsAll(listOf("Inhaler", "Peanut allergy")) && "Old cast" !in medications)

        waitUntil("the emergency sheet") { fragment() !is EmergencyModeBottomSheetFragment && shows(activity.getString(R.string.emergency_mode_inactive_title)) && slider() != null }
        // The sheet tells the state and the care-team choice in words.
        assertTrue(shows("Emergency mode is off") && shows("Also notify my care team"))

        // A completed slide to the end turns emergency mode on.
        slider()!!.listener!!.onSosTriggered()
        waitUntil("emergency mode on at the backend") { emergencyStatus() == "ACTIVATED" }
        waitUntil("the sheet telling it is on") { shows(activity.getString(R.string.emergency_mode_active_title)) }
        // The app keeps it: the flag in its preferences, the state with the tracker's stored location.
        waitUntil("emergency mode stored on") { storedPreferences().isEmergencyModeActivated() }
        waitUntil("the stored location's emergency state") { storedEmergency().contains("\"ACTIVATED\"") }

        // Sliding back turns it off.
        slider()!!.listener!!.onSosCancelled()
        waitUntil("emergency mode off at the backend") { emergencyStatus() == "DISABLED" }
        waitUntil("the sheet telling it is off") { shows(activity.getString(R.string.emergency_mode_inactive_title)) }
        waitUntil("emergency mode stored off") { !storedPreferences().isEmergencyModeActivated() }
        waitUntil("the stored location's emergency state off") { storedEmergency().contains("\"DISABLED\"") }
    }
}
