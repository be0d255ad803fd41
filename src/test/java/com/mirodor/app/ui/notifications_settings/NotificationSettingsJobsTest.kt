package com.mirodor.app.ui.notifications_settings

import android.app.NotificationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** What the notification settings job tests and their error paths share: the views, taps and the way in. */
abstract class NotificationSettingsRun : AppRun() {

    /** The first view under root, root included, that matches, or null. */
    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The shown view with this id on the screen, or in the dialog the screen shows. */
    protected fun view(id: Int): View? = find(activity.window.decorView) { it.id == id && it.isShown }
        ?: fragment()?.let { f -> (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { d -> find(d) { it.id == id } } }

    /** A tap as a finger makes it: the screens send only changes that follow a touch. */
    protected fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.performClick()
        idle()
    }

    /** Opens the notification settings from the dashboard of a signed-in user with one tracker. */
    protected fun openNotifications(seed: () -> Unit = {}) {
        signedInWithTracker()
        seed()
        dashboardWithTracker()
        // The action the dashboard menu's entry takes.
        nav().navigate(DashboardFragmentDirections.toTrustedPlaceNotifications())
        waitForDestination(R.id.trustedPlaceNotificationsFragment)
    }

    /** Taps this entry once it is shown and waits for the screen it opens. */
    protected fun open(entry: Int, destination: Int) {
        waitUntil("entry ${activity.resources.getResourceEntryName(entry)} shown") { view(entry) != null }
        view(entry)!!.performClick()
        waitForDestination(destination)
    }

    /** Opens the supplemental alerts of a tracker whose plan offers e-mail and SMS alerts, none switched on yet. */
    protected fun openTheSupplementalAlertsWithNoneSwitchedOn() {
        openNotifications {
            // The tracker's plan offers e-mail and SMS alerts; none is switched on yet.
            call("POST", "register-mirodor-device", "device_id", "tracker-1",
                "features", listOf(mapOf("id" to "SUPPLEMENTAL_NOTIFICATIONS", "email_allowed" to true, "sms_allowed" to true)))
            call("POST", "user-account/settings", "supplemental_notification_settings", mapOf("tracker-1" to
                mapOf("email_enabled" to false, "sms_enabled" to false, "email_allowed" to true, "sms_allowed" to true)))
        }
        open(R.id.delivery_method_container, R.id.supplementalNotificationDialogFragment)
        waitUntil("e-mail switch shown") { view(R.id.email_enabled_switch) != null }
    }
}

/**
 * The notification settings from the app's start: the signed-in user with a tracker opens the notification
 * settings from the dashboard (the action its menu entry takes), then a trusted place's arrive and
 * leave alerts, the battery alerts and the supplemental e-mail alerts, each saved on the server, and
 * the tracker's notification sound, kept in its channel on the phone.
 */
class NotificationSettingsJobsTest : NotificationSettingsRun() {

    private fun settings(): Map<*, *> = call("GET", "user-account/settings")["message"] as Map<*, *>

    /** Opens the alerts of the tracker's one trusted place (Park), none switched on yet. */
    private fun openTheAlertsOfAPlace() {
        openNotifications {
            val park = place("Park", 52.50, 13.37)
            call("POST", "associate-trusted-place", "trusted_place_id", park, "device_id", "tracker-1")
        }
        open(R.id.trustedPlaceNotificationsFrameLayout, R.id.trustedPlaceNotificationSettingsFragment)
        waitUntil("place row shown") { view(R.id.arriving_container) != null }
    }

    @Test
    fun arrivalAlertsOfAPlaceAreSaved() {
        openTheAlertsOfAPlace()
        view(R.id.arriving_container)!!.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("alerts saved on the server") {
            val place = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).single() as Map<*, *>
            val association = (place["associated_devices"] as List<*>).single() as Map<*, *>
            (association["notification_settings"] as List<*>) == listOf("ARRIVE")
        }
        waitUntil("the arrival alert stored") {
            storedRows("SELECT notification_settings FROM associated_devices_data WHERE device_id = ?", "tracker-1")
                .singleOrNull()?.single()?.contains("ARRIVE") == true
        }
    }

    /** The place alerts' check: an alert switched on and off again is no change, so nothing is sent and the screen closes. */
    @Test
    fun anAlertSwitchedOnAndOffAgainSendsNothing() {
        openTheAlertsOfAPlace()
        view(R.id.arriving_container)!!.performClick()
        view(R.id.arriving_container)!!.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.trustedPlaceNotificationsFragment)
        val place = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).single() as Map<*, *>
        val association = (place["associated_devices"] as List<*>).single() as Map<*, *>
        assertEquals(emptyList<Any>(), association["notification_settings"])
    }

    @Test
    fun theChargeCompleteAlertIsSwitched() {
        openNotifications()
        open(R.id.charge_alert_container, R.id.chargeAlertFragment)
        val switch = view(R.id.charge_complete_alert_switch)!!
        val was = (switch as android.widget.CompoundButton).isChecked
        tap(switch)
        waitUntil("battery setting saved on the server") {
            settings().toString().contains("fully_charged_enabled=${!was}")
        }
        waitUntil("the battery setting stored") {
            storedRows("SELECT fully_charged_enabled FROM battery_notification_settings_data") == listOf(listOf(if (was) "0" else "1"))
        }
        assertEquals(!was, switch.isChecked)
    }

    @Test
    fun supplementalEmailAlertsAreSwitchedOn() {
        openTheSupplementalAlertsWithNoneSwitchedOn()
        // Nothing is being switched yet: no spinner.
        assertFalse((view(R.id.email_enabled_switch)!!.parent as View).findViewById<View>(R.id.progress_bar).isShown)
        tap(view(R.id.email_enabled_switch)!!)
        waitUntil("e-mail alerts saved on the server") {
            settings().toString().contains("email_enabled=true")
        }
        waitUntil("e-mail alerts stored") {
            storedRows("SELECT email_enabled FROM supplemental_notifications_data WHERE device_id = ?", "tracker-1") == listOf(listOf("1"))
        }
        assertEquals(true, (view(R.id.email_enabled_switch) as android.widget.CompoundButton).isChecked)
    }

    /** A plan that offers SMS alerts but no e-mail alerts: the SMS row is shown, the e-mail row is not. */
    @Test
    fun smsAlertsAreShownWithoutEmailAlerts() {
        openNotifications {
            call("POST", "register-mirodor-device", "device_id", "tracker-1",
                "features", listOf(mapOf("id" to "SUPPLEMENTAL_NOTIFICATIONS", "email_allowed" to false, "sms_allowed" to true)))
            call("POST", "user-account/settings", "supplemental_notification_settings", mapOf("tracker-1" to
                mapOf("email_enabled" to false, "sms_enabled" to false, "email_allowed" to false, "sms_allowed" to true)))
        }
        open(R.id.delivery_method_container, R.id.supplementalNotificationDialogFragment)
        waitUntil("the e-mail row hidden") { view(R.id.email_container)?.visibility == View.GONE }
        assertEquals(View.VISIBLE, view(R.id.sms_container)!!.visibility)
    }

    /**
     * The tracker's sound row opens the system settings of the tracker's own channel (made
     * when the devices load); the user picks a sound there and comes back to the row naming it.
     */
    @Test
    fun theSoundRowOpensTheTrackersChannelAndShowsItsSound() {
        openNotifications()
        val channel = activity.getSystemService(NotificationManager::class.java).getNotificationChannel("tracker-1")
        assertNotNull("the tracker's channel", channel)
        waitUntil("the sound row") { view(R.id.notificationSoundFrameLayout) != null }
        view(R.id.notificationSoundFrameLayout)!!.performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(activity.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals("tracker-1", settings.getStringExtra("android.provider.extra.CHANNEL_ID"))
        // The system settings cover the app; the user picks one of the phone's sounds (a file its
        // media player knows) for the channel and comes back.
        val controller = AppRun::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(this) as ActivityController<*>
        controller.pause().stop()
        val chime = Uri.parse("file:///system/media/audio/notifications/Chime.ogg")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, chime), ShadowMediaPlayer.MediaInfo(1000, 0))
        channel.setSound(chime, channel.audioAttributes)
        controller.restart().resume()
        waitUntil("the picked sound on the row") {
            (view(R.id.soundNameTextView) as TextView?)?.text.toString() == activity.getString(R.string.sound_x, "Chime.ogg")
        }
    }

    @Test
    fun theLowBatteryThresholdIsShownInPercent() {
        openNotifications()
        open(R.id.charge_alert_container, R.id.chargeAlertFragment)
        val slider = view(R.id.charge_alert_slider) as com.google.android.material.slider.Slider
        // The server's threshold is a percentage (20 %).
        waitUntil("saved threshold on the slider") { slider.value == 20f }
        // A phone draws the screen every frame; the slider checks its value against its range as it draws.
        slider.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 40, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(20f, slider.value)
    }
}
