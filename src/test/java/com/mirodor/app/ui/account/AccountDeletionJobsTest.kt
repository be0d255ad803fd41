package com.mirodor.app.ui.account

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * An unpaid user deletes the account from the account profile, or a new user by leaving
 * the first tracker's setup; either way the deletion request reaches the backend and the user ends
 * signed out.
 */
class AccountDeletionJobsTest : AppRun() {

    @Test
    fun deletingTheAccountSendsTheRequestAndSignsOut() {
        val uid = signedInWithTracker()
        val dashboard = dashboardWithTracker()
        dashboard.onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the account's name") { activity.findViewById<TextView>(R.id.account_name_text)?.text?.toString() == "Dana" }

        val delete = activity.findViewById<View>(R.id.delete_account_button)
        waitUntil("the delete button") { delete.visibility == View.VISIBLE }
        delete.performClick()
        // The account has no subscription: the app asks to confirm the deletion.
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil("the deletion request") { backend().account(uid) == null }
        waitForDestination(R.id.landingPageFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
        waitUntil("nothing of the account stored") { storedRows("SELECT device_id FROM trackingDeviceData UNION SELECT user_id FROM userAccountData").isEmpty() }
    }

    @Test
    fun leavingTheFirstTrackerSetupDeletesTheNewAccount() {
        val uid = account("Robin Lee", "robin@example.org", "secret-pass", "+15550111")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        launch()
        // A new account with no tracker opens on the scan intro; going back offers to cancel,
        // which deletes the account.
        waitForDestination(R.id.scanBarcodeIntroFragment)
        assertEquals("Scan the code on your tracker, or enter it by hand, to start setting it up.",
            activity.findViewById<TextView>(R.id.description).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog says that leaving deletes the new account.
        assertEquals(listOf("Cancel set-up and delete your account?",
            "Leaving set-up now deletes the account you just made. You can sign up again at any time.", "Keep setting up", "Delete account"),
            listOf(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text, dialog.findViewById<TextView>(android.R.id.message)!!.text,
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text, dialog.getButton(DialogInterface.BUTTON_POSITIVE).text).map { it.toString() })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil("the deletion request") { backend().account(uid) == null }
        waitForDestination(R.id.landingPageFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
