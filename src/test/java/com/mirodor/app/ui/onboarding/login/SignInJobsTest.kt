package com.mirodor.app.ui.onboarding.login

import android.view.View
import android.widget.EditText
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** Jobs 1, 2 and 4: signing in, signing up and asking for a password reset from the landing page. */
class SignInJobsTest : AppRun() {

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun signInWithEmailAndPasswordOpensTheDashboard() {
        val uid = signedInWithTracker()
        signedOut()
        launch()
        click(R.id.login_button)
        assertEquals(R.id.signInFragment, destination())

        type(R.id.email_edit_text, "dana@example.org")
        type(R.id.password_edit_text, "Secret-pass1")
        click(R.id.continue_with_email_button)

        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun signUpMakesTheFirebaseUserAndAsksForTheAccountDetails() {
        launch()
        click(R.id.new_user_button_1)
        assertEquals(R.id.signInFragment, destination())

        type(R.id.email_edit_text, "sam@example.org")
        type(R.id.password_edit_text, "new-pass")
        click(R.id.sign_up_with_email_button)

        // A new user has no verified phone number and no backend account yet: the registration comes next.
        waitForDestination(R.id.accountRegistrationFragment)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("sam@example.org", user.email)
        assertNull(backend().account(user.uid))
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

        waitUntil("the reset mail") { AuthProjectStandIn.lastPasswordResetCode("dana@example.org") != null }
        assertNotNull(AuthProjectStandIn.lastPasswordResetCode("dana@example.org"))
    }
}
