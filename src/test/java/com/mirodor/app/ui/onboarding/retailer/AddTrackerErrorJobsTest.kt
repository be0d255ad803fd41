/*
 * Drives the add-tracker flow from the scan intro with the shared AddTrackerRun steps. Each test
 * provisions the serial on the backend with its own kind and flag. Where a test cuts the
 * connection, it stops the backend and restarts it in a finally block, so a failed assertion does
 * not leave later tests without a backend. Outcomes are read from the navigation destination, the
 * back stack, started activities and the view tree.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The error branches of adding a tracker, from the app's start: a typed serial of another maker's tracker; the
 * error screen's retry with no connection; a paid tracker that never comes on the account; a wrong
 * transfer code, then the code sent with no connection (each says so and leaves the code screen
 * ready for another try).
 */
class AddTrackerErrorJobsTest : AddTrackerRun() {
    private val iccid = "8991101200003204510"

    @Test
    fun wrongCodeOrNoConnectionKeepsTheCodeScreenReadyForAnotherTry() {
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", true)
        account("Sam Owner", "sam@example.org", "secret-pass", "+15550122")
        tracker("dev-1", "Kid", "CHILD")
        typeSerialFromTheScanIntroAndConfirm(iccid)
        waitForDestination(R.id.orderTransferFragment)
        click(R.id.button1)
        waitForDestination(R.id.orderTransferVerifyFragment)

        // outbox gives the code that the backend sent for this serial. The wrong code is chosen to
        // differ from it: "000000", or "111111" when the sent code is "000000".
        val right = backend().outbox(iccid)
        val code = activity.findViewById<EditText>(R.id.verification_code_pin_entry)
        code.setText(if (right == "000000") "111111" else "000000")
        idle()
        click(R.id.confirm_button)
        waitUntil("the wrong-code message") { shows("Incorrect code.") }
        readyForAnotherTry()

        // The right code is now sent with the backend down, so the failure comes from the missing
        // connection and not from the code.
        backend().stop()
        try {
            code.setText(right)
            idle()
            click(R.id.confirm_button)
            waitUntil("the error message") { shows("Error requesting code. Please try again.") }
            readyForAnotherTry()
        } finally {
            backend().start()
        }
    }

    @Test
    fun theSerialOfAnotherMakersTrackerOpensItsRedirect() {
        backend().provisionTracker("tile-1", iccid, iccid, "TILE", false)
        typeSerialFromTheScanIntroAndConfirm(iccid)
        waitForDestination(R.id.tileRedirectFragment)
    }

    @Test
    fun theSerialOfARevisionTheAppTurnsAwayOpensTheHelpOnInvalidSerials() {
        backend().provisionTracker("dev-2", iccid, iccid, "REVISION_2", false)
        typeSerialFromTheScanIntroAndConfirm(iccid)
        waitUntil("the help page opened") { shadowOf(activity.application).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(R.id.scanBarcodeEntryFragment2, destination())
        assertFalse(activity.findViewById<View>(R.id.progressBar).isShown)
    }

    @Test
    fun aTrackerThatNeverComesOnTheAccountEndsOnTheErrorScreen() {
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", false)
        typeSerialFromTheScanIntroAndConfirm(iccid)
        waitForDestination(R.id.addSubscriptionWebViewFragment)
        val web = activity.findViewById<WebView>(R.id.webview)
        // Hands the page's "done" address straight to the web view client, as the checkout page
        // does when it finishes.
        shadowOf(web).webViewClient.onPageStarted(web, "https://tracker.example/plans-mobile?step=done&plan_id=basic", null)
        idle()
        waitForDestination(R.id.activatingServiceFragment)

        // The paid tracker never reaches the account: after two minutes of polling the app gives up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125))
        waitForDestination(R.id.somethingWentWrongFragment)
        assertEquals(iccid, nav().currentBackStackEntry!!.arguments!!.getString("iccid"))
        // The activating screen must not be left on the back stack beneath the error screen.
        assertTrue(nav().currentBackStack.value.none { it.destination.id == R.id.activatingServiceFragment })
    }

    @Test
    fun errorScreensRetryWithNoConnectionSaysSoAndStopsRefreshing() {
        // This serial was never provisioned, so the lookup fails and the error screen opens.
        typeSerialFromTheScanIntroAndConfirm("8991101200009999999")
        waitForDestination(R.id.somethingWentWrongFragment)

        // The user pulls the screen down to try again, with no connection.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // The listener is a private field of SwipeRefreshLayout, so it is read by reflection.
        // Calling it acts as a pull-down without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener
        backend().stop()
        try {
            // Refreshing is switched on first, so the later check proves that the screen switched
            // it off after the failed request.
            refresh.isRefreshing = true
            listener.onRefresh()
            waitUntil("the network message") { shows("Couldn't reach the server. Check your connection and try again.") }
            assertFalse(refresh.isRefreshing)
            assertEquals(R.id.somethingWentWrongFragment, destination())
        } finally {
            backend().start()
        }
    }

    private fun readyForAnotherTry() {
        assertEquals(R.id.orderTransferVerifyFragment, destination())
        assertTrue(activity.findViewById<View>(R.id.confirm_button).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
    }

    /**
     * Depth-first search from the window's root. It matches only a TextView whose text equals the
     * given text exactly.
     */
    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })
}
