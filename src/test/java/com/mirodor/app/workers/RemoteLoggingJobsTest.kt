package com.mirodor.app.workers

import android.content.Context
import android.location.Location
import android.os.BatteryManager
import android.os.Bundle
import app.config.model.RemoteLoggingEntity
import app.remotelogging.RemoteLogging
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.AppRun
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import com.mirodor.app.storedRows
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.logviewer.LogManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigKey

/**
 * From the app's start: the app keeps its remote log events only while the remote-logging flag
 * is on, and sends what it kept to the backend.
 */
class RemoteLoggingJobsTest : AppRun() {

    @After
    fun forgetTheFix() = DeviceLocationStandIn.reset()

    @Test
    fun onlyEventsLoggedWhileTheFlagIsOnReachTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val uid = signedInWithTracker()
        launch()
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        allowLocationAndScans()
        val location = DeviceLocationStandIn.get(app)
        // Someone watching opens the live view, again and again: the phone publishes its fix, and a
        // request that comes while the phone waits for its next fix is refused (an event the app logs).
        fun beingObserved() = Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply {
                putString("push_notif_data", """{"type":"being_observed","observed_by_account_id":"watcher-2","observed_by_user_name":"Sam"}""")
            }))

        // With the flag off (its default) the requests are handled, a refused one too (the app's own
        // log tells of it), but nothing is kept for the backend.
        runUntil("the phone's fix published") {
            beingObserved()
            location.setLocation(Location("fused").apply { latitude = 52.52; longitude = 13.40; accuracy = 12f })
            backend().locations("+15550100").isNotEmpty()
        }
        val appLog = LogManager.getInstance().getRepository()
        runUntil("a request refused") {
            beingObserved()
            appLog.getLogs().any { it.msg == "Cannot send new location. A location update is in progress." }
        }

        // With the flag on (as the developer options keep it), the app logs them.
        val flagOn = System.currentTimeMillis()
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.RemoteLoggingEnabled.value, true).commit()
        // Other events (the network check's, under load) may be kept too; the test waits for the refusal's.
        runUntil("a request logged") {
            beingObserved()
            storedRows("SELECT event FROM remote_logging_data").any { it[0] == "location_publish_fail" }
        }

        // What the developer options' "Send remote log" does: the app sends what it kept, and keeps none of what it sent.
        val manager = (activity as JioMainActivity).jioBluetoothManager
        val remoteLogging = manager.javaClass.getDeclaredField("remoteLogging").apply { isAccessible = true }.get(manager) as RemoteLogging
        // dump() sends the list the logger last read from its store (its collector on the io threads
        // hears of new rows after the database's change notice) and does nothing while that list is empty.
        val pending = remoteLogging.javaClass.getDeclaredField("pendingLogs").apply { isAccessible = true }
        runUntil("the logger holding the stored refusal") {
            (pending.get(remoteLogging) as List<*>).any { (it as RemoteLoggingEntity).event == "location_publish_fail" }
        }
        remoteLogging.dump()
        runUntil("the log sent") { backend().remoteLogs(uid).isNotEmpty() }
        val sent = backend().remoteLogs(uid).map { it as Map<*, *> }
        assertTrue(sent.toString(), sent.any { it["event"] == "location_publish_fail" })
        // Nothing from before the flag was on.
        assertTrue(sent.toString(), sent.all { (it["timestamp"] as Number).toLong() >= flagOn })
        // Events kept after the send (the network check's) may stay; the sent ones are gone.
        val sentIds = sent.map { it["id"] }.toSet()
        runUntil("the sent log cleared") { storedRows("SELECT id FROM remote_logging_data").none { it[0] in sentIds } }
    }
}
