/*
 * Walks a signed-up user through phone verification. The user enters a US number, gets the code
 * step, and types the code recorded for that number. The test then checks that the number is
 * linked and that the flow moves on to the profile step. step() and stepView() read the nested
 * registration graph and its visible step, the same way as in the error tests.
 */
package com.mirodor.app.ui.onboarding.login

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** A signed-up user verifies a phone number with the SMS code in the registration flow. */
class PhoneVerificationJobsTest : AppRun() {

    private fun step() = Navigation.findNavController(activity, R.id.registration_container).currentDestination?.id

    private fun <T : View> stepView(id: Int): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last().childFragmentManager.findFragmentById(R.id.registration_container)!!
            .childFragmentManager.fragments.last().requireView().findViewById(id)

    @Test
    fun smsCodeVerifiesThePhoneAndLeadsToTheProfile() {
        // A user with an email but no phone makes the registration screen open on the phone entry
        // step, as asserted below.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.org", "Secret-pass1")
        launch()
        waitForDestination(R.id.accountRegistrationFragment)
        assertEquals(R.id.phoneVerificationFragment, step())

        // Country US plus this number gives the +12025550123 that the code is looked up by and
        // that is later expected on the user.
        stepView<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
        stepView<EditText>(R.id.phone_edit_text).setText("2025550123")
        stepView<View>(R.id.confirm_button).performClick()
        waitUntil("the code step") { step() == R.id.phoneVerificationEntryFragment }

        // The code is read only after the code step appears, so it is the one sent for this
        // request.
        stepView<EditText>(R.id.verification_code_pin_entry).setText(AuthProjectStandIn.lastSmsCode("+12025550123"))
        stepView<View>(R.id.confirm_button).performClick()

        // The number is linked to the Firebase user; with no backend account yet the profile step comes next.
        waitUntil("the profile step") { step() == R.id.accountProfileFragment }
        // The E.164 form is expected, with the country code added by the picker.
        assertEquals("+12025550123", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
    }
}
