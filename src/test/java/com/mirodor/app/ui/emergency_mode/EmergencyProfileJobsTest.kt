package com.mirodor.app.ui.emergency_mode

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.account.EditUniversalWearerProfileFragment
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The emergency profile from the app's start: a tracker with the emergency service; the wearer's profile (dashboard
 * menu, then the tracker in the list) unfolds its emergency section, whose form takes the wearer's
 * name, height, weight, race, ethnicity, medications, allergies and conditions; the top bar's back
 * button saves them to the backend.
 */
class EmergencyProfileJobsTest : AppRun() {

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun screen(): List<SemanticsNode> {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.says(text: String): Boolean =
        nodes(this).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun profile(): Map<*, *>? = backend().device("tracker-1")!!["emergency_profile"] as Map<*, *>?

    @Test
    fun theMedicalProfileIsSaved() {
        signedInWithTracker()
        // The tracker's plan includes the emergency service; its wearer has no special needs.
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "special_needs", "None",
            "features", listOf(mapOf("id" to "EMERGENCY_SERVICE")))
        val dashboard = dashboardWithTracker()
        dashboard.onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        val edit = fragment() as EditUniversalWearerProfileFragment
        val wearer = EditUniversalWearerProfileFragment.universalViewModelOf(edit)
        val form = EditUniversalWearerProfileFragment.emergencyViewModelOf(edit)
        waitUntil("the wearer's name") { wearer.name == "Kid" }

        // The emergency section's header unfolds the form.
        val title = activity.getString(R.string.edit_wearer_emergency_title)
        waitUntil("the emergency section") { screen().any { it.config.contains(SemanticsActions.OnClick) && it.says(title) } }
        screen().first { it.config.contains(SemanticsActions.OnClick) && it.says(title) }.config[SemanticsActions.OnClick].action!!.invoke()
        val firstName = activity.getString(R.string.first_name_placeholder)
        waitUntil("the form") { screen().any { it.config.contains(SemanticsActions.SetText) && it.says(firstName) } }
        screen().first { it.config.contains(SemanticsActions.SetText) && it.says(firstName) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Mia"))
        idle()
        assertEquals("Mia", form.firstNameLive.value)

        // The rest as the form's fields, menus and lists hand them over.
        form.lastNameLive.value = "Reyes"
        form.onNameChanged()
        form.setHeightFeet("4ft")
        form.setHeightInches("7in")
        form.setWeight("70")
        form.selectRace("Asian")
        form.setEthnicity("Not Hispanic or Latino")
        form.addMedication("Ibuprofen")
        form.addAllergy("Peanuts")
        form.addCondition("Asthma")
        idle()
        // A weight of four digits is refused: the field keeps the 70 lbs given.
        val weight = activity.getString(R.string.profile_weight_placeholder)
        screen().first { it.config.contains(SemanticsActions.SetText) && it.says(weight) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1000lbs"))
        waitUntil("the weight field showing 70 lbs") {
            screen().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "70lbs" }
        }
        assertEquals("70", form.weightLive.value)

        // The top bar's back button saves the pending changes.
        val back = activity.getString(R.string.edit_wearer_back)
        screen().first { button ->
            button.config.contains(SemanticsActions.OnClick) &&
                nodes(button).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(back) == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the profile on the backend") { profile() != null }
        val saved = profile()!!
        assertEquals("Mia", saved["first_name"])
        assertEquals("Reyes", saved["last_name"])
        assertEquals(55, (saved["height"] as Number).toInt())
        assertEquals(70, (saved["weight"] as Number).toInt())
        assertEquals(listOf("ASIAN"), saved["races"])
        assertEquals("NOT_HISPANIC_OR_LATINO", saved["ethnicity"])
        assertEquals(listOf("Ibuprofen"), saved["medications"])
        assertEquals(listOf("Peanuts"), saved["allergies"])
        assertEquals(listOf("Asthma"), saved["medical_conditions"])
        // The app stores the saved profile with the tracker (it reloads the trackers from the backend).
        waitUntil("the profile stored with the tracker") {
            storedRows("SELECT first_name, height, weight FROM trackingDeviceData WHERE device_id = ?", "tracker-1") ==
                listOf(listOf("Mia", "55", "70"))
        }
        // The wearer's profile, unchanged, is left as it was and the screen closes.
        waitForDestination(R.id.mirodorProfileFragment)
    }

    @Test
    fun theEmergencyProfileScreenShowsTheStoredProfile() {
        signedInWithTracker()
        call("POST", "device/tracker-1/emergency-profile", "first_name", "Mia", "last_name", "Reyes")
        dashboardWithTracker()
        // The kid profile editor's action: the emergency profile graph, for the tracker.
        nav().navigate(R.id.nav_emergency_mode, android.os.Bundle().apply { putString("deviceId", "tracker-1") })
        waitForDestination(R.id.emergencyProfileFragment)
        waitUntil("the stored names in the form") {
            screen().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Mia" } &&
                screen().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Reyes" }
        }
    }
}
