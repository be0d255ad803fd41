/*
 * Signs in from the landing page with a Google account picked from the phone. It checks that this
 * reaches the dashboard as the same Firebase user who signed up with Google earlier.
 * returningGoogleUser() builds that earlier user directly through the auth and backend APIs, and
 * the test then signs out and replays the sign-in through the UI. Accounts registered with
 * GoogleAccountsStandIn are cleared after each test.
 */
package com.mirodor.app.ui.onboarding.login

import android.app.Activity
import android.view.View
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleAccountsStandIn
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signing in with the Google account of the phone, from the landing page. */
class GoogleSignInJobsTest : AppRun() {

    /**
     * Runs after every test so that an account added in one test cannot be picked in another.
     */
    @After
    fun forgetGoogleAccounts() = GoogleAccountsStandIn.reset()

    /** A user who signed up with Google before: verified phone, account and tracker on the backend. */
    private fun returningGoogleUser(): String {
        val auth = FirebaseAuth.getInstance()
        // Builds the ID token from the same pick result that the UI receives later, so both
        // sign-ins resolve to one Google identity.
        val token = Auth.GoogleSignInApi.getSignInResultFromIntent(GoogleAccountsStandIn.pick("dana@gmail.com"))!!.signInAccount!!.idToken
        val user = auth.signInWithCredential(GoogleAuthProvider.getCredential(token, null)).result.user!!
        // Filled only by onCodeSent; it stays null if no code is sent, and the !! below then
        // fails.
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber("+15550100").setTimeout(60L, TimeUnit.SECONDS)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: com.google.firebase.auth.PhoneAuthCredential) {}
                // Any verification failure aborts the setup as a test failure and does not leave a
                // half-built user.
                override fun onVerificationFailed(e: com.google.firebase.FirebaseException) = throw AssertionError(e)
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
            }).build())
        // Lets the pending callbacks run, so verificationId is set before it is read.
        idle()
        user.linkWithCredential(PhoneAuthProvider.getCredential(verificationId!!, AuthProjectStandIn.lastSmsCode("+15550100"))).result
        // The arguments after the endpoint alternate between keys and values.
        call("POST", "register-user-account", "name", "Dana", "email", "dana@gmail.com", "phone_number", "+15550100")
        tracker("tracker-1", "Kid", "CHILD")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        // The uid is returned so the test can prove the UI sign-in reached this user and did not
        // create a new one.
        return user.uid
    }

    @Test
    fun googleSignInOpensTheDashboardOfTheGoogleUser() {
        // Has to come before returningGoogleUser, because that method picks this account.
        GoogleAccountsStandIn.addAccount("dana@gmail.com", "Dana")
        val uid = returningGoogleUser()
        // Signing out makes launch show the landing page, where login_button lives.
        signedOut()
        launch()
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        assertEquals(R.id.signInFragment, destination())

        activity.findViewById<View>(R.id.google_button).performClick()
        idle()
        // The app starts Google's account picker; the user picks the phone's Google account.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Checks only the action prefix, so any Google auth sign-in intent is accepted.
        assertTrue(picker.intent.action!!.startsWith("com.google.android.gms.auth."))
        // Hands the picker's result back to the activity as if the user had chosen the account.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, GoogleAccountsStandIn.pick("dana@gmail.com"))

        waitForDestination(R.id.oneMapDashboardFragment)
        val user = FirebaseAuth.getInstance().currentUser!!
        // A matching uid and the google.com provider show that the existing account was signed
        // into.
        assertEquals(uid, user.uid)
        assertEquals("dana@gmail.com", user.email)
        assertTrue(user.providerData.any { it.providerId == "google.com" })
    }
}
