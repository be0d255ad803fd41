package com.mirodor.app.ui.settings

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backservices.FCMTokenRefreshJobService
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog

/** Signing out from the settings screen. */
class SignOutJobsTest : AppRun() {

    @Test
    fun signOutFromSettingsReturnsToTheLandingPage() {
        signedInWithTracker()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        // The app has stored the account and its tracker, and the push-token job has put this phone on the backend.
        waitUntil("the account stored") { storedRows("SELECT user_id FROM userAccountData").isNotEmpty() }
        waitUntil("the tracker stored") { storedRows("SELECT device_id FROM trackingDeviceData").isNotEmpty() }
        Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get().onStartJob(null)
        waitUntil("this phone on the backend") { backend().phone("a1b2c3d4e5f60718") != null }
        // The dashboard is a Compose screen: its menu's settings entry goes through its view model.
        ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java].onSettingsClicked()
        waitForDestination(R.id.settingsFragment)

        val settings = fragment() as PreferenceFragmentCompat
        settings.findPreference<androidx.preference.Preference>(activity.getString(R.string.sign_out_key))!!.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitForDestination(R.id.landingPageFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The backend no longer sends this phone the account's pushes, and the app keeps nothing of it.
        waitUntil("this phone off the backend") { backend().phone("a1b2c3d4e5f60718") == null }
        waitUntil("nothing of the account stored") { storedRows("SELECT device_id FROM trackingDeviceData UNION SELECT user_id FROM userAccountData").isEmpty() }
    }
}
