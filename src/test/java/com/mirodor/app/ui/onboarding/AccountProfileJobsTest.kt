package com.mirodor.app.ui.onboarding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 6: a signed-in user with no account makes the account profile (name, terms) in the registration flow. */
class AccountProfileJobsTest : AppRun() {

    private fun steps(): NavController = Navigation.findNavController(activity, R.id.registration_container)

    private fun <T : View> stepView(id: Int): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last().childFragmentManager.findFragmentById(R.id.registration_container)!!
            .childFragmentManager.fragments.last().requireView().findViewById(id)

    @Test
    fun accountProfileRegistersTheAccount() {
        val uid = firebaseUser("sam@example.org", "Secret-pass1", "+15550123").uid
        launch()
        waitForDestination(R.id.accountRegistrationFragment)
        waitUntil("the profile step") { steps().currentDestination?.id == R.id.accountProfileFragment }

        stepView<EditText>(R.id.edit_text).setText("Sam")
        stepView<CheckBox>(R.id.profile_checkbox).isChecked = true
        stepView<View>(R.id.next_button).performClick()
        idle()
        assertEquals(R.id.accountProfileAddPicFragment, steps().currentDestination?.id)
        stepView<View>(R.id.next_button).performClick()

        // Registered, with no tracker yet: the app goes on to adding one.
        waitForDestination(R.id.scanBarcodeIntroFragment)
        assertEquals("Sam", backend().account(uid)!!["name"])
        assertEquals("sam@example.org", backend().account(uid)!!["email"])
    }
}
