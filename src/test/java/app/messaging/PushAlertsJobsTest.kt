package app.messaging

import android.app.NotificationManager
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.mirodor.app.deliverPush
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardJobs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the app's start: the tracker's firmware, emergency mode, the SOS message-me
 * alert and the remote ring's answers reach the phone as pushes; each is shown on its channel with
 * the text the push brings, and its tap opens what it is about.
 */
class PushAlertsJobsTest : DashboardJobs() {

    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    /** Hands a push to the app's messaging service, as Firebase Cloud Messaging delivers it, and waits until its notification shows. */
    private fun deliver(display: String, body: String): android.app.Notification {
        deliverPush("display_push_notif_data" to display, "gcm.n.title" to "Acme", "gcm.n.body" to body)
        waitUntil("the alert \"$body\"") { shadowOf(manager).allNotifications.any { shadowOf(it).contentText == body } }
        return shadowOf(manager).allNotifications.single { shadowOf(it).contentText == body }
    }

    private fun selected(main: JioMainActivity) = runBlocking { main.trackingDevicesRepository.observeSelectedDeviceId().first() }

    /** Each alert about a tracker shows on its channel, naming the tracker; its tap opens the app on that tracker. */
    @Test
    fun eachTrackerAlertShowsOnItsChannelAndOpensItsTracker() {
        signedInWithTracker()
        tracker("tracker-2", "Sam", "CHILD")
        launchWithPermissions()
        dashboard("tracker-2")
        waitUntil("the trackers' channels") { manager.getNotificationChannel("tracker-1") != null }
        val main = activity as JioMainActivity
        val alerts = listOf(
            "fw_version_updating" to "firmware_update", "fw_version_updated" to "firmware_update",
            "emergency_mode_activated" to "emergency_mode", "emergency_mode_cancelled" to "emergency_mode",
            "emergency_mode_activation_failed" to "emergency_mode", "sos_message_me_alert" to "tracker-1",
            "remote_alert_confirmed" to "tracker-1", "remote_alert_delivered" to "tracker-1")
        for ((type, channel) in alerts) {
            val shown = deliver("""{"type":"$type","device_id":"tracker-1"}""", "Kid: $type")
            assertEquals(type, channel, shown.channelId)
            assertNotNull(type, manager.getNotificationChannel(shown.channelId))

            main.trackingDevicesRepository.selectDevice("tracker-2")
            waitUntil("tracker-2 selected") { selected(main) == "tracker-2" }
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(shown.contentIntent).savedIntent)
            waitUntil("$type's tracker selected") { selected(main) == "tracker-1" }
        }
    }

    /** A firmware update that brings its link shows on the firmware channel; its tap opens the link. */
    @Test
    fun aFirmwareUpdateWithItsLinkOpensTheLink() {
        signedInWithTracker()
        launchWithPermissions()
        dashboard()

        val shown = deliver("""{"type":"fw_version_updated","device_id":"tracker-1","url":"https://example.org/firmware"}""", "Kid's tracker is up to date")

        assertEquals("firmware_update", shown.channelId)
        val tap = shadowOf(shown.contentIntent)
        assertEquals(true, tap.isActivityIntent)
        assertEquals(Intent.ACTION_VIEW, tap.savedIntent.action)
        assertEquals("https://example.org/firmware", tap.savedIntent.dataString)
    }

    /** A tapped alert opens its tracker once: when the screen turns, the tracker the user picked since stays. */
    @Test
    fun aTappedAlertIsNotOpenedAgainWhenTheScreenTurns() {
        signedInWithTracker()
        tracker("tracker-2", "Sam", "CHILD")
        launchWithPermissions()
        dashboard("tracker-2")
        val shown = deliver("""{"type":"sos_message_me_alert","device_id":"tracker-1"}""", "Kid: sos_message_me_alert")
        // The tap opens the app's screen anew.
        val opened = Robolectric.buildActivity(JioMainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        val main = opened.get()
        waitUntil("tracker-1 selected") { selected(main) == "tracker-1" }

        main.trackingDevicesRepository.selectDevice("tracker-2")
        waitUntil("tracker-2 selected") { selected(main) == "tracker-2" }
        opened.recreate()
        idle()

        assertEquals("tracker-2", selected(main))
    }
}
