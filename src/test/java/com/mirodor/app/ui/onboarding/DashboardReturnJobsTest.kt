package com.mirodor.app.ui.onboarding

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.onboarding.jiobitoobe.SetupJobsForTypes
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The leave dialog the back press opened: its positive button is "return to the dashboard". */
private fun leaveDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

/** While the paid tracker's service activates, the user goes back to the dashboard. */
class ActivatingServiceDashboardReturnJobsTest : AppRun() {
    @Test fun job() {
        val iccid = "8991101200003204510"
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", false)
        account("Robin Lee", "robin@example.org", "secret-pass", "+15550111")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        launch()
        waitForDestination(R.id.scanBarcodeIntroFragment)
        activity.findViewById<View>(R.id.button1).performClick()
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        activity.findViewById<EditText>(R.id.serialNumberEditText).setText(iccid)
        idle()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        waitForDestination(R.id.addSubscriptionWebViewFragment)
        val web = activity.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.onPageStarted(web, "https://tracker.example/plans-mobile?step=done&plan_id=basic", null)
        waitForDestination(R.id.activatingServiceFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the leave dialog") { leaveDialog() != null }
        leaveDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The flow is left for the dashboard (which sends a user with no tracker yet to the scan intro again).
        waitUntil("the dashboard") {
            val stack = nav().currentBackStack.value.map { it.destination.id }
            R.id.activatingServiceFragment !in stack && R.id.addSubscriptionWebViewFragment !in stack &&
                (destination() == R.id.oneMapDashboardFragment || stack.takeLast(3) == listOf(R.id.oneMapDashboardFragment, R.id.addretailjiobit, R.id.scanBarcodeIntroFragment))
        }
    }
}

/** An "other" wearer's profile set-up: on the name step the user goes back to the dashboard. */
class OtherProfileDashboardReturnJobsTest : SetupJobsForTypes() {
    @Test fun job() {
        otherProfileNameStep()

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the leave dialog") { leaveDialog() != null }
        leaveDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForDestination(R.id.oneMapDashboardFragment)
        waitUntil("the set-up left") { nav().currentBackStack.value.none { it.destination.id == R.id.oobe_navigation_graph } }
    }
}
