/*
 * Takes the registration flow from app launch through two failure paths: a wrong SMS code, then
 * the right one, and an account sent while the backend is stopped. step() reads the destination of
 * the nested navigation graph inside registration_container, which is not the outer graph that
 * destination() reports. stepView() walks down through the nested fragment managers to the step on
 * top. Both only work once launch has reached accountRegistrationFragment. The second test stops
 * backend() and restarts it in finally, so the backend is running again even when an assertion
 * fails.
 */
package com.mirodor.app.ui.onboarding.login

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The phone verification's and the account profile's error branches, from the app's start: a wrong SMS code is refused and the right one
 * then verifies the phone; an account sent with no connection says so and keeps the photo step.
 */
class AccountRegistrationErrorJobsTest : AppRun() {

    /**
     * Returns null while the inner graph has no current destination, so comparing it to a step id
     * is simply false until navigation settles.
     */
    private fun step() = Navigation.findNavController(activity, R.id.registration_container).currentDestination?.id

    /**
     * Takes the last fragment under nav_host_fragment (the registration screen), then the host in
     * registration_container, then its last child (the visible step). A missing host throws
     * through !!, and the cast to T is unchecked.
     */
    private fun <T : View> stepView(id: Int): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last().childFragmentManager.findFragmentById(R.id.registration_container)!!
            .childFragmentManager.fragments.last().requireView().findViewById(id)

    /**
     * Error paths must hide the activity-level progress bar again; a visible or invisible bar
     * fails this check.
     */
    private fun progressGone() =
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)

    @Test
    fun aWrongSmsCodeIsRefusedAndTheRightOneThenVerifies() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.org", "Secret-pass1")
        launch()
        waitForDestination(R.id.accountRegistrationFragment)
        // Country US plus 2025550123 gives the +12025550123 that lastSmsCode is queried with
        // below.
        stepView<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        stepView<EditText>(R.id.phone_edit_text).setText("2025550123")
        stepView<View>(R.id.confirm_button).performClick()
        waitUntil("the code step") { step() == R.id.phoneVerificationEntryFragment }

        // The !! fails the test here if no code was recorded for that number.
        val right = AuthProjectStandIn.lastSmsCode("+12025550123")!!
        // Always differs from the right code: if the right code is 000000 it enters 111111,
        // otherwise 000000.
        stepView<EditText>(R.id.verification_code_pin_entry).setText(if (right == "000000") "111111" else "000000")
        stepView<View>(R.id.confirm_button).performClick()
        // Compares the dialog's message to the string resource, so it does not depend on the
        // locale's wording.
        waitUntil("the wrong-code dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                activity.getString(R.string.phone_verification_invalid_code)
        }
        // Once the dialog closes, the user must still be on the code step with no phone linked,
        // which proves the wrong code changed nothing.
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(R.id.phoneVerificationEntryFragment, step())
        progressGone()
        assertNull(FirebaseAuth.getInstance().currentUser!!.phoneNumber)

        // The same code step is reused, so the retry happens without requesting a new SMS.
        stepView<EditText>(R.id.verification_code_pin_entry).setText(right)
        stepView<View>(R.id.confirm_button).performClick()
        waitUntil("the profile step") { step() == R.id.accountProfileFragment }
        assertEquals("+12025550123", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
    }

    @Test
    fun anAccountSentWithNoConnectionSaysSoAndKeepsThePhotoStep() {
        // The user already has a phone number, so launch passes the phone steps and waits only for
        // the profile step.
        val uid = firebaseUser("sam@example.org", "Secret-pass1", "+15550123").uid
        launch()
        waitForDestination(R.id.accountRegistrationFragment)
        waitUntil("the profile step") { step() == R.id.accountProfileFragment }
        stepView<EditText>(R.id.edit_text).setText("Sam")
        stepView<CheckBox>(R.id.profile_checkbox).isChecked = true
        stepView<View>(R.id.next_button).performClick()
        idle()
        // Reaching the photo step takes no backend call, so this succeeds before the backend is
        // stopped.
        assertEquals(R.id.accountProfileAddPicFragment, step())

        backend().stop()
        try {
            stepView<View>(R.id.next_button).performClick()
            // Searches the whole window for a literal text and not a resource, so a dialog or an
            // in-layout message both match.
            waitUntil("the error message") { shows("Error creating account. Please try again.") }
            assertEquals(R.id.accountProfileAddPicFragment, step())
            // Both graphs stay put: the inner one on the photo step and the outer one on
            // registration.
            assertEquals(R.id.accountRegistrationFragment, destination())
            progressGone()
            // The button is enabled again so that the user can retry.
            assertTrue(stepView<View>(R.id.next_button).isEnabled)
        } finally {
            backend().start()
        }
        // Checked after the restart: no account may exist for the uid, because the failed send
        // stored nothing.
        assertNull(backend().account(uid))
    }

    /**
     * Depth-first search of the view tree that stops at the first TextView whose full text equals
     * the given text.
     */
    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })
}
