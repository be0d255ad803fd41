package com.mirodor.app.ui.notifications_settings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The notification settings' error paths from the app's start: the phone has lost its connection when
 * the user switches the charge-complete alert or the supplemental e-mail alerts. The screen says
 * the setting was not saved, ends its progress and puts the switch back as it was.
 */
class NotificationSettingsErrorJobsTest : NotificationSettingsRun() {

    private fun shows(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    /** Runs the step with the stand-in backend stopped (no answer at all), then starts it again. */
    private fun offline(step: () -> Unit) {
        backend().stop()
        try { step() } finally { backend().start() }
    }

    @Test
    fun theChargeCompleteAlertSwitchedWithNoConnectionSwitchesBack() {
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
    fun supplementalEmailAlertsSwitchedWithNoConnectionSwitchBack() {
        openTheSupplementalAlertsWithNoneSwitchedOn()
        val switch = view(R.id.email_enabled_switch) as CompoundButton
        offline {
            tap(switch)
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.setting_update_failed) }
            waitUntil("the switch back off") { !switch.isChecked }
        }
    }
}
