package com.mirodor.app.backservices

import android.app.NotificationManager
import android.os.Bundle
import app.auth.NotificationHelper
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.R
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import com.mirodor.app.tapComposeButton
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's notifications from its start, as a phone shows them: each on a channel the app has
 * created, its tap and its actions reaching the app's own activity and service.
 */
class NotificationsJobsTest : DashboardJobs() {

    /** B5: two trackers arrive home one after the other; tapping the first alert opens the app on the first tracker. */
    @Test
    fun b5_aPushAlertOpensTheTrackerItIsAbout() {
        signedInWithTracker()
        tracker("tracker-2", "Sam", "CHILD")
        launchWithPermissions()
        dashboard("tracker-2")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        for ((deviceId, name) in listOf("tracker-1" to "Kid", "tracker-2" to "Sam")) {
            val arrival = """{"type":"safe_zone_enter","device_id":"$deviceId"}"""
            Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("display_push_notif_data", arrival)
                putString("push_notif_data", arrival)
                putString("gcm.n.title", "Home")
                putString("gcm.n.body", "$name arrived at Home")
            }))
            waitUntil("$name's alert") { notifications.allNotifications.any { shadowOf(it).contentText == "$name arrived at Home" } }
        }

        val first = notifications.allNotifications.single { shadowOf(it).contentText == "Kid arrived at Home" }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(first.contentIntent).savedIntent)

        val main = activity as JioMainActivity
        assertEquals("tracker-1", runBlocking { main.trackingDevicesRepository.observeSelectedDeviceId().first() })
    }

    /** Job 22: reminders to set up the Wi-Fi of two homes; tapping the first opens the Wi-Fi setup of the first home. */
    @Test
    fun job22_eachWifiReminderOpensTheSetupOfItsOwnPlace() {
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

    /** Job 27: with the separation alarm on, the tracker's link drops; the alarm names it, and "Turn off" ends follow-me. */
    @Test
    fun job27_theSeparationAlarmNamesTheTrackerAndCanBeTurnedOff() {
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

        // "Turn off" starts the app's service with its action, as the system does.
        alarm.actions.single { it.title == activity.getString(R.string.text_leaving_mirodor_off) }.actionIntent.send()
        val off = generateSequence { shadowOf(app).nextStartedService }.first { it.action != null }
        Robolectric.buildService(JioService::class.java, off).create().startCommand(0, 1)
        waitUntil("the alarm gone") { shadowOf(notifications).allNotifications.none { it.channelId == "mobile_fence" } }
        assertFalse(tracker.isFollowMeOn)
    }
}
