/*
 * Drives the account screens through the pet tracker's edit form as a user would, checking each
 * step against the backend and the local table. The form's view model is read straight from the
 * open fragment, so its calls act on the screen's own state.
 */
package com.mirodor.app.ui.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A pet's edit, from the app's start: the account's profile opens the pet's edit screen; an emptied
 * name is refused and nothing is sent; a new name is saved, kept with the tracker and listed on the profile.
 */
class PetWearerEditJobsTest : AppRun() {

    /**
     * Searches the view tree depth first for a TextView whose whole text equals text; the trailing
     * == true turns the null from non-group views into false.
     */
    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { shows(group.getChildAt(it), text) } } == true

    @Test
    fun aPetIsRenamedAndAnEmptyNameIsRefused() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        tracker("tracker-1", "Rex", "PET")
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "pet_type", "OTHER", "pet_age", 38L)
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        dashboardWithTracker().onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editPetWearerProfileFragment)
        // The fragment as owner yields the instance the screen already holds, not a fresh one.
        val form = ViewModelProvider(fragment()!!)[PetWearerProfileViewModel::class.java]
        // The form is only edited after its load has filled in the tracker's name.
        waitUntil("the pet's name") { form.name == "Rex" }

        form.onNameChanged("")
        form.checkAndSaveProfile()
        assertTrue(form.uiState.value.hasNameError)
        // The backend is checked after idle(), so the refusal is shown by the backend keeping
        // "Rex", not just by the error flag.
        idle()
        assertEquals("Rex", backend().device("tracker-1")!!["device_name"])

        form.onNameChanged("Max")
        form.checkAndSaveProfile()
        waitUntil("the new name on the backend") { backend().device("tracker-1")!!["device_name"] == "Max" }
        // One row with one column is expected: exactly one stored tracker row, holding "Max".
        waitUntil("the new name stored") { storedRows("SELECT device_name FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf("Max")) }
        // The profile list is reopened after the save.
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the new name in the list") { shows(activity.findViewById(R.id.recycler_view), "Max") }
    }
}
