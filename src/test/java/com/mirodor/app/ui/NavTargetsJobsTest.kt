package com.mirodor.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.account.OtherWearerEditRun
import com.mirodor.app.ui.onboarding.jiobitoobe.SetupJobsForTypes
import com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel
import com.mirodor.app.ui.reportissue.ReportIssueFragment
import com.mirodor.app.ui.reportissue.SupportChatRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Navigation targets on the jobs' paths, from the app's start.
 * An "other" wearer's edit: the account's profile opens the tracker's own edit screen.
 * Parental consent's error ending: with no subscription found, the consent screen gives way to the
 * something-went-wrong screen; once the account has one, the user's retry opens the consent screen.
 * An "other" wearer's profile set-up: the picture step's "take a photo" opens the camera step, which asks for the camera.
 * The support chat's "open trusted places" opens the trusted places.
 * From the account's profile: "add a tracker" opens the scan's first step.
 */
class NavTargetsOtherProfileJobsTest : OtherWearerEditRun() {
    @Test fun job() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        tracker("tracker-1", "Keys", "OTHER")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        otherWearerEditScreen()
    }
}

class NavTargetsConsentRetryJobsTest : AppRun() {
    @Test fun job() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        tracker("tracker-1", "Kid", "CHILD")
        launch()
        waitForDestination(R.id.somethingWentWrongFragment)

        // A tracker shipped with a subscription joins the account; the user pulls the screen to retry.
        backend().provisionTracker("tracker-2", "8901000000000000002", "QR-2", null, true)
        tracker("tracker-2", "Kid 2", "CHILD")
        ViewModelProvider(fragment()!!).get(SomethingWentWrongViewModel::class.java).onRetry()
        waitForDestination(R.id.coppaCompliancyFragment)
    }
}

class NavTargetsOtherProfilePhotoJobsTest : SetupJobsForTypes() {
    @Test fun job() {
        val host = otherProfilePictureStep()
        val steps = host.navController

        // The steps' host opens the camera step at once; it asks for the camera before the phone's camera app.
        host.requireView().findViewById<View>(R.id.take_photo_frame_layout).performClick()
        assertEquals(R.id.cameraCaptureFragment, steps.currentDestination?.id)
        waitUntil("the camera asked for") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        // The user refuses: the step closes, as when no photo is taken.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil("the picture step again") { steps.currentDestination?.id == R.id.otherProfileAddPicFragment }
    }
}

class NavTargetsSupportChatPlacesJobsTest : SupportChatRun() {
    @Test fun job() {
        val page = supportChatFromTheDashboard()
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        bridge.handleAction("action_open_trusted_places", "tracker-1")
        waitForDestination(R.id.galriVikManageFragment)
    }
}

class NavTargetsProfileAddTrackerJobsTest : AppRun() {
    @Test fun job() {
        signedInWithTracker()
        dashboardWithTracker().onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        activity.findViewById<View>(R.id.add_mirodor_button).performClick()
        waitForDestination(R.id.scanBarcodeIntroFragment)
        // Opened for another tracker (addingMirodor), back returns to the profile.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.mirodorProfileFragment)
    }
}
