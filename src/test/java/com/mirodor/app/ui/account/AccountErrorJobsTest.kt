package com.mirodor.app.ui.account

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.withFramesOnTheClock
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ProfileUpdateStatus
import imagepicker.ImagePickerUtils
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/**
 * The error paths of the account's profile screens from the app's start: the phone has lost its
 * connection when the user deletes the account, renames the wearer, saves a new account name or
 * asks for a new phone number's code; the screen says so, ends its progress, keeps the user's input
 * and lets the user try again, and the account stays as it was. A photo picked in the gallery that
 * cannot be read: the account's edit screen says so and keeps the account's photo. The plan page
 * reports a failed payment: the app says something went wrong.
 */
abstract class AccountErrorJobs : AccountRun() {

    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    protected fun shows(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    protected fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    /** Runs the step with the stand-in backend stopped (no answer at all), then starts it again. */
    protected fun offline(step: () -> Unit) {
        backend().stop()
        try { step() } finally { backend().start() }
    }

    protected fun openProfile() {
        signedInWithTracker()
        dashboardWithTracker().onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the account's name") { activity.findViewById<TextView>(R.id.account_name_text)?.text?.toString() == "Dana" }
    }
}

class AccountErrorJobsTest : AccountErrorJobs() {

    @Test
    fun theAccountDeletedWithNoConnectionSaysSoAndStays() {
        openProfile()
        val delete = activity.findViewById<View>(R.id.delete_account_button)
        waitUntil("the delete button") { delete.visibility == View.VISIBLE }
        delete.performClick()
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        offline {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the check-connection message") { shows(activity.getString(R.string.please_check_your_internet_connection)) }
            waitUntil("the progress over") { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        }
        assertEquals(R.id.mirodorProfileFragment, destination())
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertNotNull(backend().account(uid()))
    }

    @Test
    fun aNameSavedWithNoConnectionSaysSoAndKeepsTheName() {
        openProfile()
        val name = openTheAccountNameEditor()
        name.setText("Dana Reyes")
        offline {
            activity.findViewById<View>(R.id.edit_account_done).performClick()
            waitUntil("the error message") { shows("Unable to save profile. Please try again.") }
            waitUntil("the progress over") { activity.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
        }
        assertEquals(R.id.editAccountProfileFragment, destination())
        assertEquals("Dana Reyes", name.text.toString())
        assertEquals("Dana", backend().account(uid())!!["name"])
    }

    @Test
    fun aGalleryPhotoThatCannotBeReadSaysSoAndKeepsThePhoto() {
        openProfile()
        openTheAccountNameEditor()
        val photo = backend().account(uid())!!["photo_url"]
        val error = activity.getString(R.string.gallery_read_error)
        // The photo's menu: its second entry picks in the phone's gallery.
        pick(1) { pickerScreen ->
            // The gallery answers with a picture its provider can no longer open.
            val gallery = shadowOf(pickerScreen).nextStartedActivityForResult!!.intent
            val picked = Uri.parse("content://media/external/images/media/31")
            shadowOf(pickerScreen.contentResolver).registerInputStreamSupplier(picked) { throw FileNotFoundException("$picked is gone") }
            shadowOf(pickerScreen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
            assertEquals(Activity.RESULT_CANCELED, shadowOf(pickerScreen).resultCode)
            assertEquals(error, shadowOf(pickerScreen).resultIntent.getStringExtra(ImagePickerUtils.EXTRA_ERROR))
        }
        waitUntil("the picker's message") { shows(error) }
        // The check mark finds nothing changed: nothing is uploaded and the account keeps its photo.
        activity.findViewById<View>(R.id.edit_account_done).performClick()
        waitForDestination(R.id.mirodorProfileFragment)
        assertEquals(photo, backend().account(uid())!!["photo_url"])
    }
}

/** The phone screen is a Compose screen: a class of its own. */
class PhoneChangeErrorJobsTest : AccountErrorJobs() {

    @Test
    fun aCodeAskedForWithNoConnectionSaysSoAndCanBeAskedAgain() {
        openProfile()
        val wearer = openTheFirstWearersProfile()
        withFramesOnTheClock {
            wearer.editPhoneNumber()
            waitForDestination(R.id.editPhoneNumberFragment)
            val model = EditPhoneNumberFragment.viewModelOf(fragment() as EditPhoneNumberFragment)
            model.onPhoneInputChanged("4155550199")
            offline {
                model.confirmButtonClicked()
                waitUntil("the no-connection message") { model.errorMessage.value == activity.getString(R.string.network_error) }
                waitUntil("the number editable again") { model.phoneNumberEnabled.value == true && model.confirmEnabled.value == true }
            }
            assertFalse(model.submitting.value!!)
            assertEquals("4155550199", model.phoneNumber.value)
            // Asked again with the connection back, the code is sent.
            model.confirmButtonClicked()
            waitUntil("the code step") { model.submitting.value == true }
            assertNotNull(backend().outbox("+14155550199"))
        }
    }
}

/** The wearer's edit screen is a Compose screen: a class of its own. */
class WearerRenameErrorJobsTest : AccountErrorJobs() {

    private fun trackerName() = ((call("GET", "get-tracking-devices")["tracking_devices"] as List<*>)[0] as Map<*, *>)["device_name"]

    @Test
    fun aWearerRenamedWithNoConnectionSaysSoAndCanBeSavedAgain() {
        openProfile()
        val model = openTheFirstWearersProfile()
        waitUntil("the wearer's name") { model.name == "Kid" }
        offline {
            model.onSpecialNeedChanged("No")
            model.onNameChanged("Mia")
            model.saveProfile()
            waitUntil("the failure dialog, the progress over") {
                model.uiStateFlow.value.alertDialogState == ProfileUpdateStatus.PROFILE_UPDATED_FAIL && !model.uiStateFlow.value.showLoading
            }
        }
        assertEquals(R.id.editUniversalWearerProfileFragment, destination())
        assertEquals("Kid", trackerName())
        // The user closes the dialog and saves again with the connection back.
        model.clearError()
        model.onSpecialNeedChanged("No")
        model.onNameChanged("Mia")
        model.saveProfile()
        waitUntil("the new name on the backend") { trackerName() == "Mia" }
    }
}

/** The plan page is a web page with an endless progress bar: a class of its own, frames only as the clock moves. */
class PlanErrorJobsTest : AccountErrorJobs() {

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The plan page reports a failed payment; the app says something went wrong and back leads to the wearer's profile. */
    @Test
    fun aFailedPaymentOpensTheErrorScreenAndBackLeadsToTheProfile() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString(RemoteConfigKey.PlanUpgradeOfferPageUrl.value, "https://shop.store.example/upgrade").commit()
        backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        openProfile()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        withFramesOnTheClock {
            nav().navigate(EditUniversalWearerProfileFragment.UpgradePlanDirectionsProvider.INSTANCE.invoke("premium", "basic"))
            waitUntil("the plan page") { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
            val page = webView(activity.window.decorView)!!
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop.store.example/upgrade?step=error")
            waitForDestination(R.id.somethingWentWrongFragment)
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil("the leave dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitForDestination(R.id.editUniversalWearerProfileFragment)
        }
    }
}
