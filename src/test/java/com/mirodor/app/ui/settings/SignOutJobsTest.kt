package com.mirodor.app.ui.settings

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** Job 9: signing out from the settings screen. */
class SignOutJobsTest : AppRun() {

    @Test
    fun signOutFromSettingsReturnsToTheLandingPage() {
        signedInWithTracker()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        // The dashboard is a Compose screen: its menu's settings entry goes through its view model.
        ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java].onSettingsClicked()
        waitForDestination(R.id.settingsFragment)

        val settings = fragment() as PreferenceFragmentCompat
        settings.findPreference<androidx.preference.Preference>(activity.getString(R.string.sign_out_key))!!.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitForDestination(R.id.landingPageFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
