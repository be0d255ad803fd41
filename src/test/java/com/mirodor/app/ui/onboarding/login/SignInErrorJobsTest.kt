/*
 * Drives the launched app through the sign-in and sign-up forms by view id, and each tap is
 * followed by idle() so the app settles before the next step. Each test first makes an account
 * with signedInWithTracker(), then signs out and relaunches, so the form meets an existing
 * account. Outcomes are read from the shown dialog or view tree, the navigation destination, the
 * spinner and the current Firebase user.
 */
package com.mirodor.app.ui.onboarding.login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in's and sign-up's error branches, from the app's start: a wrong password is refused with a message and
 * the form kept; a sign-up with an e-mail that has an account says so and signs in instead.
 */
class SignInErrorJobsTest : AppRun() {

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndKeepsTheForm() {
        signedInWithTracker()
        signedOut()
        launch()
        click(R.id.login_button)
        activity.findViewById<EditText>(R.id.email_edit_text).setText("dana@example.org")
        activity.findViewById<EditText>(R.id.password_edit_text).setText("Wrong-pass1")
        click(R.id.continue_with_email_button)

        // The answer arrives asynchronously, so this polls. A missing dialog or message view gives
        // null, which never equals the error string, so the wait goes on.
        waitUntil("the error dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                activity.getString(R.string.error)
        }
        assertEquals(R.id.signInFragment, destination())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals("dana@example.org", activity.findViewById<EditText>(R.id.email_edit_text).text.toString())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signingUpWithAnEmailInUseSaysSoAndSignsIn() {
        // The final check compares the signed-in user with this uid, which shows that the sign-up
        // fell back to signing in to the same account instead of creating a second one.
        val uid = signedInWithTracker()
        signedOut()
        launch()
        click(R.id.new_user_button_1)
        activity.findViewById<EditText>(R.id.email_edit_text).setText("dana@example.org")
        activity.findViewById<EditText>(R.id.password_edit_text).setText("Secret-pass1")
        click(R.id.sign_up_with_email_button)

        waitUntil("the notice") { shows(activity.getString(R.string.email_already_in_use)) }
        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
    }

    /**
     * Searches the view tree depth-first from the window's root. It is true as soon as any
     * TextView's text exactly equals the given text, and views that are neither TextView nor
     * ViewGroup count as no match.
     */
    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })
}
