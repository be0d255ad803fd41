package com.mirodor.app.ui.galrivik

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import views.DeviceSelectView

/**
 * The trusted places' error paths from the app's start: the phone has lost its connection when
 * the user saves, renames, deletes a trusted place or changes its trackers. The screen says so,
 * ends its progress and gives the buttons back, and the place stays as it was.
 */
class TrustedPlacesErrorJobsTest : TrustedPlacesRun() {

    private fun shows(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    private fun enterName(name: String) {
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Runs the step with the stand-in backend stopped (no answer at all), then starts it again. */
    private fun offline(step: () -> Unit) {
        backend().stop()
        try { step() } finally { backend().start() }
    }

    private fun progressGone(id: Int) = activity.findViewById<View>(id).visibility != View.VISIBLE

    @Test
    fun aPlaceSavedWithNoConnectionSaysSoAndCanBeSavedAgain() {
        openPlaces()
        activity.findViewById<View>(R.id.add_button).performClick()
        idle()
        enterName("Park")
        waitForDestination(R.id.galriVikMapFragment)
        waitUntil("save enabled") { activity.findViewById<View>(R.id.save).isEnabled }
        offline {
            activity.findViewById<View>(R.id.save).performClick()
            waitUntil("the error message") { shows("Error creating place.") }
            waitUntil("save enabled again, progress ended") {
                activity.findViewById<View>(R.id.save).isEnabled && progressGone(R.id.trusted_places_progress_bar)
            }
            assertEquals(R.id.galriVikMapFragment, destination())
        }
        // The same save goes through once the connection is back (the user taps again after the button's 1.5 s guard).
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        activity.findViewById<View>(R.id.save).performClick()
        waitUntil("place created on the server") { placesOnServer().singleOrNull()?.get("name") == "Park" }
        // The save goes on to add the tracker to the new place: let it end before the next test's backend starts.
        waitUntil("tracker associated") { (placesOnServer().single()["associated_devices"] as List<*>).isNotEmpty() }
    }

    @Test
    fun theListsMenusWithNoConnectionSaySoAndKeepThePlace() {
        openPlaces("Park")
        offline {
            pick("Park", R.string.places_rename_title)
            enterName("School")
            waitUntil("the rename's error") { shows("Error: Could not modify Place.") }
            pick("Park", R.string.places_associate_edit_title)
            (find(dialog().window!!.decorView) { it is DeviceSelectView } as DeviceSelectView).performClick()
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the association's error") { shows("Error modifying trusted place association.") }
            pick("Park", R.string.delete)
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the delete's error") { shows("Error deleting place.") }
            waitUntil("progress ended") { progressGone(R.id.progress_bar) }
        }
        val park = placesOnServer().single()
        assertEquals("Park", park["name"])
        assertEquals(emptyList<Any>(), park["associated_devices"])
        // The app's database keeps the place as it was too.
        assertEquals(listOf("Park"), placesStored().map { it.trustedPlace.name })
        assertEquals(emptyList<Any>(), trackersStored())
        waitUntil("the place still listed") {
            find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == "Park" } != null
        }
    }
}
