/*
 * Sets up an account with a tracker provisioned on the backend and a CHILD tracker entry, then
 * launches the app. The test follows the app from the consent screen through the card ZIP screen
 * to the dashboard by view id. The last check reads the backend account, so it proves that consent
 * was stored and not only that the app navigated.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The parent of a kid's tracker gives consent with the subscription card's ZIP code. */
class ParentalConsentJobsTest : AppRun() {

    @Test
    fun zipCodeOfTheCardGivesConsentAndOpensTheDashboard() {
        val uid = account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        tracker("tracker-1", "Kid", "CHILD")

        launch()
        waitForDestination(R.id.coppaCompliancyFragment)
        // The text checks below run only after the Next button is visible.
        waitUntil("the consent text") { activity.findViewById<View>(R.id.next_button)?.visibility == View.VISIBLE }
        // The screen asks for consent, and its checkbox and button say what they do.
        assertTrue(activity.findViewById<TextView>(R.id.coppa_text).text.startsWith("Do you consent, as the child's parent or guardian,"))
        assertEquals("I am the child's parent or guardian, and I consent.", activity.findViewById<CheckBox>(R.id.consent_checkbox).text.toString())
        assertEquals("Next", activity.findViewById<TextView>(R.id.next_button).text.toString())

        activity.findViewById<CheckBox>(R.id.consent_checkbox).isChecked = true
        activity.findViewById<View>(R.id.next_button).performClick()
        idle()
        assertEquals(R.id.creditCardVerificationFragment, destination())
        // Nothing is verified before the button: no spinner.
        waitUntil("the card screen") { fragment() is CreditCardVerificationFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)

        activity.findViewById<EditText>(R.id.zip_code_edit_text).setText("94105")
        // Lets the screen react to the typed ZIP code before the button's enabled state is
        // checked.
        idle()
        assertTrue(activity.findViewById<View>(R.id.verify_button).isEnabled)
        activity.findViewById<View>(R.id.verify_button).performClick()

        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(true, backend().account(uid)!!["parental_consent"])
    }
}
