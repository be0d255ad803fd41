package com.mirodor.app.ui.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * From the app's start: the wearer's edit screen saved with nothing changed closes without a
 * request, so the tracker's stored birth date stays as it was and no "sent" message shows. The form
 * rebuilds the birth date as the 1st of its month at midnight UTC at any hour (it used to keep noon in
 * a UTC afternoon, so such a save was sent and moved the stored date).
 */
class WearerUnchangedSaveJobsTest : AppRun() {

    @Test
    fun anUnchangedProfileSavedClosesWithoutARequest() {
        signedInWithTracker()
        // The tracker was set up with its special needs answered (born January 1970, midnight UTC).
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "special_needs", "None")
        dashboardWithTracker().onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the account's name") { activity.findViewById<TextView>(R.id.account_name_text)?.text?.toString() == "Dana" }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        val form: UniversalWearerProfileViewModel =
            EditUniversalWearerProfileFragment.universalViewModelOf(fragment() as EditUniversalWearerProfileFragment)
        waitUntil("the stored profile on the form") { form.name == "Kid" && form.specialNeeds == "None" && form.birthYear == "1970" }

        form.saveProfile()
        waitForDestination(R.id.mirodorProfileFragment)
        assertEquals(0L, (backend().device("tracker-1")!!["date_of_birth"] as Number).toLong())
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.parental_consent_request_sent)))
    }
}
