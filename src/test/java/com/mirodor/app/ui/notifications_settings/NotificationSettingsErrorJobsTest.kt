package com.mirodor.app.ui.notifications_settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The error paths of jobs 40 and 43 from the app's start: the phone has lost its connection when
 * the user switches the charge-complete alert or the supplemental e-mail alerts. The screen says
 * the setting was not saved, ends its progress and puts the switch back as it was.
 */
class NotificationSettingsErrorJobsTest : AppRun() {

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun view(id: Int): View? = find(activity.window.decorView) { it.id == id && it.isShown }
        ?: fragment()?.let { f -> (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { d -> find(d) { it.id == id } } }

    private fun shows(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    /** A tap as a finger makes it: the screens send only changes that follow a touch. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.performClick()
        idle()
    }

    private fun openNotifications(seed: () -> Unit = {}) {
        signedInWithTracker()
        seed()
        dashboardWithTracker()
        nav().navigate(DashboardFragmentDirections.toTrustedPlaceNotifications())
        waitForDestination(R.id.trustedPlaceNotificationsFragment)
    }

    private fun open(entry: Int, destination: Int) {
        waitUntil("entry ${activity.resources.getResourceEntryName(entry)} shown") { view(entry) != null }
        view(entry)!!.performClick()
        waitForDestination(destination)
    }

    /** Runs the step with the stand-in backend stopped (no answer at all), then starts it again. */
    private fun offline(step: () -> Unit) {
        backend().stop()
        try { step() } finally { backend().start() }
    }

    @Test
    fun job40_theChargeCompleteAlertSwitchedWithNoConnectionSwitchesBack() {
        openNotifications()
        open(R.id.charge_alert_container, R.id.chargeAlertFragment)
        val switch = view(R.id.charge_complete_alert_switch) as CompoundButton
        val slider = view(R.id.charge_alert_slider) as com.google.android.material.slider.Slider
        waitUntil("the stored setting shown") { slider.value == 20f }
        val was = switch.isChecked
        offline {
            tap(switch)
            waitUntil("the error message") { shows(activity.getString(R.string.setting_update_failed)) }
            waitUntil("the progress over") { activity.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
            assertEquals(was, switch.isChecked)
            assertTrue(switch.isClickable)
        }
    }

    @Test
    fun job43_supplementalEmailAlertsSwitchedWithNoConnectionSwitchBack() {
        openNotifications {
            call("POST", "register-mirodor-device", "device_id", "tracker-1",
                "features", listOf(mapOf("id" to "SUPPLEMENTAL_NOTIFICATIONS", "email_allowed" to true, "sms_allowed" to true)))
            call("POST", "user-account/settings", "supplemental_notification_settings", mapOf("tracker-1" to
                mapOf("email_enabled" to false, "sms_enabled" to false, "email_allowed" to true, "sms_allowed" to true)))
        }
        open(R.id.delivery_method_container, R.id.supplementalNotificationDialogFragment)
        waitUntil("e-mail switch shown") { view(R.id.email_enabled_switch) != null }
        val switch = view(R.id.email_enabled_switch) as CompoundButton
        offline {
            tap(switch)
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.setting_update_failed) }
            waitUntil("the switch back off") { !switch.isChecked }
        }
    }
}
