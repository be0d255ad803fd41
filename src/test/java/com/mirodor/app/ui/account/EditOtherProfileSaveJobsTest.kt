package com.mirodor.app.ui.account

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.storedRows
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** An "other" wearer's edit: from the dashboard, the account's profile opens the tracker's own edit screen. */
abstract class OtherWearerEditRun : AppRun() {
    protected fun otherWearerEditScreen() {
        dashboardWithTracker().onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitUntil("the other wearer's edit screen") { fragment() is EditOtherProfileFragment }
        waitUntil("the wearer's name") { activity.findViewById<TextView>(R.id.name_edit_text)?.text?.toString() == "Keys" }
    }
}

/**
 * An "other" wearer's edit, from the app's start: a new photo whose upload fails (the picked
 * file is gone by the time of the save) ends in the screen's retry dialog, the app still running.
 */
class EditOtherProfileSaveJobsTest : OtherWearerEditRun() {
    @Test fun job() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        tracker("tracker-1", "Keys", "OTHER")
        otherWearerEditScreen()
        // Nothing is being saved yet: no spinner.
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)

        // The photo picker hands back a photo; leaving the screen saves it.
        val photo = File(activity.cacheDir, "picked.jpg")
        nav().currentBackStackEntry!!.savedStateHandle["photo_picker_result"] = Uri.fromFile(photo).toString()
        activity.onBackPressedDispatcher.onBackPressed()

        waitUntil("the retry dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(fragment() is EditOtherProfileFragment)
    }
}

/**
 * An "other" wearer's edit, from the app's start: an emptied name is refused (the field says so and
 * nothing is sent); a new name is saved on leaving the screen, kept with the tracker and listed on the profile.
 */
class EditOtherProfileRenameJobsTest : OtherWearerEditRun() {
    @Test fun job() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        tracker("tracker-1", "Keys", "OTHER")
        otherWearerEditScreen()
        val name = activity.findViewById<EditText>(R.id.name_edit_text)

        name.setText("")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotNull(name.error)
        assertTrue(fragment() is EditOtherProfileFragment)
        assertEquals("Keys", backend().device("tracker-1")!!["device_name"])

        name.setText("Wallet")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the new name on the backend") { backend().device("tracker-1")!!["device_name"] == "Wallet" }
        waitUntil("the new name stored") { storedRows("SELECT device_name FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf("Wallet")) }
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the new name in the list") { shows(activity.findViewById(R.id.recycler_view), "Wallet") }
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { shows(group.getChildAt(it), text) } } == true
}
