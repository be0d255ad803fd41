package com.mirodor.app.backservices

import android.app.NotificationManager
import android.content.Context
import app.auth.NotificationHelper
import androidx.test.platform.app.InstrumentationRegistry
import com.mirodor.app.R
import com.mirodor.app.deliverPush
import com.mirodor.app.tapComposeButton
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardJobs
import com.mirodor.app.ui.dashboard.DashboardRingRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's notifications from its start, as a phone shows them: each on a channel the app has
 * created, its tap and its actions reaching the app's own activity and service.
 */
class NotificationsJobsTest : DashboardJobs() {

    /** Two trackers arrive home one after the other; tapping the first alert opens the app on the first tracker. */
    @Test
    fun aPushAlertOpensTheTrackerItIsAbout() {
        signedInWithTracker()
        tracker("tracker-2", "Sam", "CHILD")
        launchWithPermissions()
        dashboard("tracker-2")
        // The devices' refresh gives each tracker a channel, described with its name.
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        waitUntil("the trackers' channels") { manager.getNotificationChannel("tracker-2") != null }
        assertEquals("Notifications about Kid", manager.getNotificationChannel("tracker-1").description)
        assertEquals("Notifications about Sam", manager.getNotificationChannel("tracker-2").description)
        assertEquals("Alert Button notifications", manager.getNotificationChannel("message_me").description)
        val notifications = shadowOf(manager)
        for ((deviceId, name) in listOf("tracker-1" to "Kid", "tracker-2" to "Sam")) {
            val arrival = """{"type":"safe_zone_enter","device_id":"$deviceId"}"""
            deliverPush("display_push_notif_data" to arrival, "push_notif_data" to arrival, "gcm.n.title" to "Home", "gcm.n.body" to "$name arrived at Home")
            waitUntil("$name's alert") { notifications.allNotifications.any { shadowOf(it).contentText == "$name arrived at Home" } }
        }

        val first = notifications.allNotifications.single { shadowOf(it).contentText == "Kid arrived at Home" }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(first.contentIntent).savedIntent)

        val main = activity as JioMainActivity
        assertEquals("tracker-1", runBlocking { main.trackingDevicesRepository.observeSelectedDeviceId().first() })
    }

    /** Reminders to set up the Wi-Fi of two homes; tapping the first opens the Wi-Fi setup of the first home. */
    @Test
    fun eachWifiReminderOpensTheSetupOfItsOwnPlace() {
        backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        signedInWithTracker()
        val homes = listOf("Home", "Dad's").map { name ->
            (call("POST", "create-trusted-place", "name", name, "latitude", 52.52, "longitude", 13.40, "radius", 150L,
                "type", "HOME")["trusted_place_id"] as Number).toLong()
        }
        launchWithPermissions()
        dashboard()
        // The reminders the app posts (from its background, as BitWifiManager does) for the two homes.
        val app = RuntimeEnvironment.getApplication()
        homes.forEachIndexed { i, id -> NotificationHelper(app).showWifiSetupNotification(false, true, id, listOf("Home", "Dad's")[i]) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val first = notifications.getNotification(homes[0].hashCode())!!

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(first.contentIntent).savedIntent)

        waitUntil("the Wi-Fi setup") { nav().currentDestination?.parent?.id == R.id.wifi_setup_nav_graph }
        assertEquals(homes[0], nav().getBackStackEntry(R.id.wifi_setup_nav_graph).arguments!!.getLong("tpIdToSetup"))
    }
}

/** The separation alarm taps the dashboard's Compose card: a class (and JVM) of its own. */
class SeparationAlarmJobsTest : DashboardJobs() {

    /** With the separation alarm on, the tracker's link drops; the alarm names it, and "Turn off" ends follow-me. */
    @Test
    fun theSeparationAlarmNamesTheTrackerAndCanBeTurnedOff() {
        // The phone's media player: it plays whatever it is given, and tells which part of the app's package that was.
        val players = CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        DataSource.setFileDescriptorTransform { _, offset -> "package@$offset" }
        signedInWithTracker()
        // The app's mock tracker, which the phone reaches over Bluetooth.
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        seenAt(52.52, 13.40)
        connectedTrackerOnTheDashboard()
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        tapComposeButton(activity.getString(R.string.separation_alarm))
        val tracker = (activity as JioMainActivity).jioBluetoothManager.bleDevicesMap["tracker-1"]!!
        waitUntil("follow-me on") { tracker.isFollowMeOn }
        // The app keeps it on for the tracker (to take it up again when the link comes back).
        val kept = app.getSharedPreferences("follow_me", Context.MODE_PRIVATE)
        waitUntil("follow-me kept") { kept.getBoolean("follow_me_key_" + tracker.serialNumber, false) }

        // The link drops (as when the tracker leaves the phone's range); the alarm follows the app's reconnect wait.
        tracker.disconnect(false)
        runUntil("the separation alarm") {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shadowOf(notifications).allNotifications.any { it.channelId == "mobile_fence" }
        }
        val alarm = shadowOf(notifications).allNotifications.single { it.channelId == "mobile_fence" }
        assertNotNull(notifications.getNotificationChannel(alarm.channelId))
        assertEquals("Kid is out of range", shadowOf(alarm).contentText)
        assertEquals(JioMainActivity::class.java.name, shadowOf(alarm.contentIntent).savedIntent.component!!.className)
        // Its sound: the app's disconnect tone, playing on the alarm stream.
        val tone = DataSource.toDataSource("package@" + app.assets.openFd("follow_me_disconnect.wav").use { it.startOffset })
        waitUntil("the alarm's sound") { players.any { it.dataSource == tone && it.state == ShadowMediaPlayer.State.STARTED } }

        // "Turn off" starts the app's service with its action, as the system does.
        alarm.actions.single { it.title == activity.getString(R.string.text_leaving_mirodor_off) }.actionIntent.send()
        val off = generateSequence { shadowOf(app).nextStartedService }.first { it.action != null }
        Robolectric.buildService(JioService::class.java, off).create().startCommand(0, 1)
        waitUntil("the alarm gone") { shadowOf(notifications).allNotifications.none { it.channelId == "mobile_fence" } }
        assertFalse(tracker.isFollowMeOn)
        waitUntil("follow-me kept off") { !kept.getBoolean("follow_me_key_" + tracker.serialNumber, true) }
    }
}

/** The separation alarm's check, on the dashboard's Compose card: a class (and JVM) of its own. */
class SeparationAlarmUnavailableJobsTest : DashboardRingRun() {

    /** The separation alarm needs the phone connected to the tracker: asked without, the card says it is unavailable and nothing turns on. */
    @Test
    fun withoutTheTrackerConnectedTheSeparationAlarmIsUnavailable() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        tapComposeButton(activity.getString(R.string.separation_alarm))
        waitUntil("the unavailable banner") { shows(activity.getString(R.string.info_sheet_fence_unavailable)) }
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("follow_me", Context.MODE_PRIVATE).all.isEmpty())
        assertFalse(shows(activity.getString(R.string.separation_alarm_active)))
    }
}
