/*
 * Each test drives the launched app from the landing page into the e-mail sign-in, sign-up or
 * password-reset screen by view id. It then waits for the navigation destination and checks what
 * Firebase Auth, the local database or the backend holds afterwards. The private helpers tap a
 * view and let the app settle, type into a field, and read a view's text. Tests that need an
 * existing account make it first and then sign out before launch, so the app opens on the landing
 * page.
 */
package com.mirodor.app.ui.onboarding.login

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backservices.FCMTokenRefreshJobService
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Signing in, signing up and asking for a password reset from the landing page. */
class SignInJobsTest : AppRun() {

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun signInWithEmailAndPasswordOpensTheDashboard() {
        val uid = signedInWithTracker()
        signedOut()
        launch()
        click(R.id.login_button)
        assertEquals(R.id.signInFragment, destination())
        // Labels are read in the order of the id list, so each expected label pairs with the
        // button at the same position.
        assertEquals(listOf("Continue with Google", "Signed up with Facebook?", "Sign in", "Forgot password?"),
            listOf(R.id.google_button, R.id.facebook_button, R.id.continue_with_email_button, R.id.forgot_password_button).map { text(it) })

        type(R.id.email_edit_text, "dana@example.org")
        type(R.id.password_edit_text, "Secret-pass1")
        click(R.id.continue_with_email_button)

        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        // Stored: the account and its tracker. The push-token job, run as the system runs it, then puts
        // this phone on the backend under the account.
        waitUntil("the account stored") { storedRows("SELECT user_id FROM userAccountData") == listOf(listOf(uid)) }
        waitUntil("the tracker stored") { storedRows("SELECT device_id FROM trackingDeviceData") == listOf(listOf("tracker-1")) }
        // Starts the job directly on a service that Robolectric builds, passing null as its
        // parameters. The next wait then polls the backend until the phone's record carries this
        // account's uid.
        Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get().onStartJob(null)
        waitUntil("this phone on the backend") { backend().phone("a1b2c3d4e5f60718")?.get("user_id") == uid }
    }

    @Test
    fun signUpMakesTheFirebaseUserAndAsksForTheAccountDetails() {
        // No account is made first, so the address is new and the tap creates a Firebase user.
        launch()
        click(R.id.new_user_button_1)
        assertEquals(R.id.signInFragment, destination())

        type(R.id.email_edit_text, "sam@example.org")
        type(R.id.password_edit_text, "new-pass1")
        assertEquals("Sign up", text(R.id.sign_up_with_email_button))
        click(R.id.sign_up_with_email_button)

        // A new user has no verified phone number and no backend account yet: the registration comes next.
        waitForDestination(R.id.accountRegistrationFragment)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("sam@example.org", user.email)
        // Signing up in Firebase alone leaves the backend with no account for the new uid.
        assertNull(backend().account(user.uid))
    }

    @Test
    fun anOlderPasswordOutsideTheSignUpRulesStillSignsIn() {
        // An account made before the password rules: its password has no digit and no special character.
        val uid = account("Lee", "lee@example.org", "sunshine", "+15550122")
        // Posts a ZIP code for this account before signing out. After sign-in the app then goes to
        // the scan intro instead of the dashboard.
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        signedOut()
        launch()
        click(R.id.login_button)

        type(R.id.email_edit_text, "lee@example.org")
        type(R.id.password_edit_text, "sunshine")
        click(R.id.continue_with_email_button)

        // Waiting on the uid first shows that the old password was accepted; the destination check
        // then follows.
        waitUntil("signed in") { FirebaseAuth.getInstance().currentUser?.uid == uid }
        waitForDestination(R.id.scanBarcodeIntroFragment)
    }

    @Test
    fun passwordResetSendsTheResetMail() {
        firebaseUser("dana@example.org", "Secret-pass1", "+15550100")
        signedOut()
        launch()
        click(R.id.login_button)
        click(R.id.forgot_password_button)
        assertEquals(R.id.passwordResetFragment, destination())

        type(R.id.email_edit_text, "dana@example.org")
        click(R.id.submit_button)

        // The recorded reset code shows that the request reached the auth side. The toast and the
        // hidden spinner show that the screen finished handling it.
        waitUntil("the reset mail") { AuthProjectStandIn.lastPasswordResetCode("dana@example.org") != null }
        waitUntil("the notice") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.password_reset_email_success) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun passwordResetRefusesAnInvalidAddress() {
        firebaseUser("dana@example.org", "Secret-pass1", "+15550100")
        signedOut()
        launch()
        click(R.id.login_button)
        click(R.id.forgot_password_button)

        // The button stays off for an invalid address; the keyboard's Done still sends, and is refused.
        type(R.id.email_edit_text, "dana@example")
        assertEquals(false, activity.findViewById<View>(R.id.submit_button).isEnabled)
        // Sending with Done bypasses the disabled button, so the refusal below must come from the
        // screen's own address check, and no reset code may be recorded.
        activity.findViewById<EditText>(R.id.email_edit_text).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()

        assertEquals("Enter a valid email address", activity.findViewById<TextInputLayout>(R.id.pw_reset_text_input_layout).error?.toString())
        assertNull(AuthProjectStandIn.lastPasswordResetCode("dana@example.org"))
        assertEquals(R.id.passwordResetFragment, destination())
    }
}
