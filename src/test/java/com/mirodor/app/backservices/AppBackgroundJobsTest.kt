package com.mirodor.app.backservices

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.repository.TrackingDeviceRepository
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.mirodor.app.AppRun
import com.mirodor.app.MirodorApp
import com.mirodor.app.R
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.ActivateAlertRequest
import com.mirodor.app.backend.servermodels.WearReminder
import com.mirodor.app.backservices.ble.NotifyDisconnectWorker
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import com.mirodor.app.backservices.location.PublishLocationWorker
import com.mirodor.app.deliverPush
import com.mirodor.app.handlers.wearreminder.WearReminderAlarmReceiver
import com.mirodor.app.messagingService
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.workers.GalriVikWorker
import com.mirodor.app.workers.NotifyWatcherStateWorker
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import dagger.hilt.EntryPoints
import devoptions.storage.DeveloperOptionsStorageImpl
import devoptions.storage.SharedPreferenceStore
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import remoteconfig.RemoteConfigKey
import java.util.Calendar

/**
 * The background jobs as the app joins them: the manifest's MirodorApp and its Hilt component give
 * the WorkManager configuration (its worker factory), the services' entry points and the receivers'
 * injectors; each job is started the way the system starts it and checked on the backend stand-in.
 * The app-wide state the start fills is cleared by the shared harness after each test.
 */
class AppBackgroundJobsTest : AppRun() {
    private lateinit var app: MirodorApp
    private lateinit var entry: FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint
    private val server get() = backend()

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as MirodorApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        entry = EntryPoints.get(app, FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint::class.java)
        account("Dana", "dana@example.org", "secret-pass", "+15550100")
        // The signed-in user as the app's sign-in loads it.
        runBlocking { assertTrue(entry.getUserStorage().getUserAccount() is ApiResult.Success) }
    }

    @After
    fun cancelWork() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        DeviceLocationStandIn.reset()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out after 60 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The first column of a query on the app's database file; empty while Room has not yet created its tables. */
    private fun column(sql: String): List<String> {
        val db = app.openOrCreateDatabase(AppDatabase.databaseName, 0, null)
        return try {
            db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        } catch (notYetCreated: android.database.sqlite.SQLiteException) {
            emptyList()
        } finally {
            db.close()
        }
    }

    /** Runs one request of the worker through the app's WorkManager (the app's configuration). */
    private fun runWorker(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(worker).build()
        workManager.enqueue(request).result.get()
        idleUntil { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    /** The one-shot location job sends the phone's fix for the signed-in user. */
    @Test
    fun publishLocationWorkerSendsThePhonesFix() {
        // Without the location permission the job gives up and sends nothing.
        assertEquals(WorkInfo.State.FAILED, runWorker(PublishLocationWorker::class.java))
        assertTrue(server.locations("+15550100").isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply { latitude = 52.52; longitude = 13.40; accuracy = 12f })

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(PublishLocationWorker::class.java))

        val fix = server.locations("+15550100").single()
        assertEquals(52.52, fix["latitude"] as Double, 1e-9)
        assertEquals(13.40, fix["longitude"] as Double, 1e-9)
    }

    /** The token job sends this install's FCM token to the backend once and remembers it. */
    @Test
    fun tokenJobSendsTheFcmToken() {
        val token = FirebaseMessaging.getInstance().token.result
        val service = Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get()

        service.onStartJob(null)
        idleUntil { server.phone("phone-1")?.get("fcm_token") == token }

        assertEquals(token, server.phone("phone-1")!!["fcm_token"])
        val prefs = entry.getTokenPrefs()
        idleUntil { prefs.getFcmTokenSentTime() != 0L }
        assertEquals(token, prefs.getFcmToken())
        // A second run finds the same token already sent and sends nothing.
        val sentAt = prefs.getFcmTokenSentTime()
        service.onStartJob(null)
        val quiet = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > quiet }
        assertEquals(sentAt, prefs.getFcmTokenSentTime())
    }

    /** The trusted-place refresh fetches the account's places into the app's database. */
    @Test
    fun trustedPlaceRefreshStoresTheAccountsPlaces() {
        place("Home", 52.52, 13.405)

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(GalriVikWorker::class.java))

        // The repository writes the fetched places in the background.
        idleUntil { column("SELECT name FROM trustedPlaceData").isNotEmpty() }
        assertEquals(listOf("Home"), column("SELECT name FROM trustedPlaceData"))
    }

    /**
     * When a tracker drops off the phone, the job tells the backend it is disconnected. From the
     * app's start: the mock tracker is connected when the app drops it from its list (as set-up's end
     * does); the link goes with it and, as the tracker stays out of the list, the job reports it.
     */
    @Test
    fun disconnectWorkerReportsTheTrackerDisconnected() {
        server.provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true)
        tracker("tracker-1", "Kid", "CHILD")
        tracker("tracker-2", "Kid 2", "CHILD")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        allowLocationAndScans()
        // The phone is online: WorkManager's network constraint reads the active network's validated capability.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        launch()
        val manager = (activity as JioMainActivity).jioBluetoothManager
        val listed = manager.trackingDevicesDataSource
        runUntil("both trackers listed") { listed.getDeviceIds().containsAll(listOf("tracker-1", "tracker-2")) }
        // The phone's scan keeps finding the tracker: one whose link is down (not yet made, or dropped) is offered again.
        runUntil("the tracker connected and its battery reported") {
            val device = manager.bleDevicesMap["tracker-1"]
            if (device == null || !device.isConnected && !device.isConnecting) {
                manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
            }
            device?.batteryLevel == "50"
        }
        // Its link set up (the MTU agreed), the registered tracker reports itself connected to the backend.
        runUntil("the tracker reported connected") { server.device("tracker-1")!!["connection_state"] == "CONNECTED" }
        // The 45-minute report while the phone holds the tracker tells the backend its state and battery again.
        call("POST", "notify-watcher-connection-state", "device_id", "tracker-1", "connection_state", "UNKNOWN", "device_battery_level", 0)
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(NotifyWatcherStateWorker::class.java))
        assertEquals("CONNECTED", server.device("tracker-1")!!["connection_state"])
        assertEquals(50, (server.device("tracker-1")!!["battery_level"] as Number).toInt())

        listed.remove("tracker-1")
        val workManager = WorkManager.getInstance(app)
        val reports = { workManager.getWorkInfosByTag(NotifyDisconnectWorker::class.java.name).get() }
        runUntil("the disconnect job done") { reports().any { it.state.isFinished } }

        assertEquals(WorkInfo.State.SUCCEEDED, reports().single().state)
        assertEquals("DISCONNECTED", server.device("tracker-1")!!["connection_state"])
    }

    /** A push delivered to the app's messaging service is shown as a notification. */
    @Test
    fun pushIsShownAsANotification() {
        deliverPush("display_push_notif_data" to """{"type":"battery_level_status","device_id":"d-1"}""",
            "push_notif_data" to """{"type":"battery_level_status","device_id":"d-1","current_battery_level":"Low"}""",
            "gcm.n.title" to "Battery", "gcm.n.body" to "Kid's tracker battery is low")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }

        val shown = notifications.allNotifications.single()
        assertEquals("Kid's tracker battery is low", shadowOf(shown).contentText)
    }

    /** A push whose data the app cannot read is dropped (nothing shown, nothing breaks); the next push is shown. */
    @Test
    fun anUnreadablePushIsDropped() {
        val service = messagingService()
        for (data in listOf("""{"type":"battery_level_status","device_id":""", """{"type":"battery_level_status","device_id":"d-1"}""")) {
            deliverPush("display_push_notif_data" to data, "gcm.n.title" to "Battery",
                "gcm.n.body" to if (data.endsWith("}")) "Kid's tracker battery is low" else "unreadable", to = service)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }

        assertEquals(listOf("Kid's tracker battery is low"), notifications.allNotifications.map { shadowOf(it).contentText })
    }

    /** After an app update the receiver forgets the sent FCM token, so the token job sends it again. */
    @Test
    fun appUpdateClearsTheSentToken() {
        entry.getTokenPrefs().saveFcmToken("old-token")

        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(entry.getTokenPrefs().getFcmToken().isNullOrEmpty())
    }

    /** Tells the app a tracker was added, the way the backend does (a data-change push), and waits until it is stored. */
    private fun pushDeviceAdded(deviceId: String) {
        deliverPush("push_notif_data" to """{"type":"data_change","change_type":"device_added","device_id":"$deviceId"}""")
        idleUntil { column("SELECT device_id FROM trackingDeviceData").isNotEmpty() }
        // The repository's in-memory list follows the table (the app's one repository, which its component holds).
        val devices = entry.javaClass.getDeclaredField("deviceRepository").apply { isAccessible = true }.get(entry) as javax.inject.Provider<*>
        idleUntil { (devices.get() as TrackingDeviceRepository).getDeviceById(deviceId) != null }
    }

    /** The user-properties job tells analytics what kind of trackers the account has. */
    @Test
    fun userPropertiesJobSetsTheTrackerKinds() {
        tracker("tracker-1", "Kid", "CHILD")
        pushDeviceAdded("tracker-1")
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(UpdateUserPropertiesWorker::class.java))

        val properties = FirebaseAnalytics.getInstance(app).userProperties
        assertEquals("true", properties["child"])
        assertEquals("false", properties["pets"])
    }

    /** A tracker that ships with a subscription (registering it puts the subscription on the account), Bluetooth on. */
    private fun subscribedTrackerWithBluetoothOn(): BluetoothAdapter {
        server.provisionTracker("MRD0000000042", "8901000000000000001", "QR-1", "REVISION_2", true)
        tracker("MRD0000000042", "Kid", "CHILD")
        runBlocking { entry.getUserStorage().getUserAccount() }
        pushDeviceAdded("MRD0000000042")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        return adapter
    }

    /** With a subscription and Bluetooth on, the background job scans for the account's tracker. */
    @Test
    fun bluetoothWorkerStartsABackgroundScan() {
        val adapter = subscribedTrackerWithBluetoothOn()

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(BluetoothWorker::class.java))

        // The runs the app queues itself (at its start, on device changes) may have started the same scan too.
        val scans = shadowOf(adapter.bluetoothLeScanner).activeScans
        assertTrue(scans.isNotEmpty())
        for (scan in scans) {
            assertTrue(scan.pendingIntent() != null)
            assertEquals(2, scan.scanFilters().size) // the tracker's filter and the shared ping service
        }
    }

    /** During the quiet hours the user sets in the settings, the background job does not scan, and looks again later. */
    @Test
    fun bluetoothWorkerDoesNotScanInQuietHours() {
        val adapter = subscribedTrackerWithBluetoothOn()
        // Quiet hours from an hour ago to two hours on, stored as the settings screen stores them.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.settings_quiet_pref), true)
            .putString(app.getString(R.string.settings_quiet_start), "%02d:00".format((hour + 23) % 24))
            .putString(app.getString(R.string.settings_quiet_end), "%02d:00".format((hour + 2) % 24)).commit()

        // The app's own start of the job: a chain under one name, to which the job adds its next look.
        BluetoothWorker.enqueueImmediate(app)
        val chain = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("bluetoothWorker").get() }
        idleUntil { chain().any { it.state.isFinished } }

        assertTrue(shadowOf(adapter.bluetoothLeScanner).activeScans.isEmpty())
        // It looks again in 15 minutes, when the quiet hours may have ended.
        assertTrue(chain().toString(), chain().any { it.state == WorkInfo.State.ENQUEUED })
    }

    /** When someone watching opens the live view, the backend's push makes the phone publish its fix. */
    @Test
    fun beingObservedPushPublishesThePhonesFix() {
        allowLocationAndScans()
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)

        deliverPush("push_notif_data" to """{"type":"being_observed","observed_by_account_id":"watcher-2","observed_by_user_name":"Sam"}""")
        // The phone reports its position while the app listens for it.
        val location = DeviceLocationStandIn.get(app)
        idleUntil {
            location.setLocation(Location("fused").apply { latitude = 52.52; longitude = 13.40; accuracy = 12f })
            server.locations("+15550100").isNotEmpty()
        }

        assertEquals(52.52, server.locations("+15550100").first()["latitude"] as Double, 1e-9)
    }

    /** Once the app knows the account's trusted place and its tracker, it fences the place for background location. */
    @Test
    fun trustedPlaceIsFencedWhenTheAppLearnsOfIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        place("Home", 52.52, 13.405)
        tracker("tracker-1", "Kid", "CHILD")
        val location = DeviceLocationStandIn.get(app)
        location.setLocation(Location("gps").apply { latitude = 52.60; longitude = 13.405 })

        deliverPush("push_notif_data" to """{"type":"data_change","change_type":"trusted_place_updated"}""")
        idleUntil { column("SELECT name FROM trustedPlaceData").isNotEmpty() }
        pushDeviceAdded("tracker-1")
        idleUntil { location.registeredGeofenceCount > 0 }

        assertEquals(1, location.registeredGeofenceCount)
    }

    /** The tracker's wear-reminder alarm goes off for the first time (at 08:00); the offer it shows. */
    private fun wearReminderOffer(): android.app.Notification {
        app.sendBroadcast(Intent(app, WearReminderAlarmReceiver::class.java)
            .putExtra("com.mirodor.app.EXTRA_WEAR_REMINDER_FIRST_TIME", true)
            .putExtra("com.mirodor.app.EXTRA_DEVICE_ID", "tracker-1")
            .putExtra("com.mirodor.app.EXTRA_WEAR_REMINDER_TIME", "08:00"))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /** The tracker's wear-reminder alarm offers the reminder; "Later" asks again in a week. */
    @Test
    fun wearReminderOfferCanBePutOffForAWeek() {
        val offer = wearReminderOffer()
        assertEquals("Get a reminder at 08:00 to put your Mirodor on?", shadowOf(offer).contentText)

        offer.actions.first { it.title == "Later" }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 6 * 24 * 3600_000L)
        assertEquals("Mirodor will remind again in a week.", ShadowToast.getTextOfLatestToast())
    }

    /** The first-time wear-reminder set-ups the app's starts have enqueued so far. */
    private fun wearReminderSetUps() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("initial_wear_reminder").get()

    /**
     * The phone starts the app again once the app knows the account's tracker (Android runs the
     * Application's onCreate at each start of the app's process; here on the same Application);
     * returns when the first-time wear-reminder set-up that this start enqueues has run.
     */
    private fun startTheAppAgainWithTheTracker(wearReminderFlag: Boolean) {
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.WearReminder.value, wearReminderFlag).commit()
        tracker("tracker-1", "Kid", "CHILD")
        pushDeviceAdded("tracker-1")
        // The first start's set-up (signed in, no tracker yet) has run.
        idleUntil { wearReminderSetUps().let { it.isNotEmpty() && it.all { run -> run.state.isFinished } } }
        val earlier = wearReminderSetUps().map { it.id }

        app.onCreate()

        idleUntil { wearReminderSetUps().any { it.id !in earlier && it.state.isFinished } }
    }

    /** The wear-reminder alarms the app has set. */
    private fun wearReminderAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == WearReminderAlarmReceiver::class.java.name }

    /**
     * From the app's start: with the wear-reminder flag on, the start sets up the
     * tracker's reminder (off, at 08:00); its alarm offers it, "Enable" turns it on, and the app
     * keeps it on and sets its daily alarm.
     */
    @Test
    fun wearReminderOfferCanBeEnabled() {
        startTheAppAgainWithTheTracker(wearReminderFlag = true)
        val kept = app.getSharedPreferences("wear_reminders", Context.MODE_PRIVATE)
        val reminders = Moshi.Builder().build().adapter(WearReminder::class.java)
        assertEquals(false, reminders.fromJson(kept.getString("tracker-1", null)!!)!!.isEnabled)
        val firstAlarm = wearReminderAlarms().single()
        assertEquals(8, Calendar.getInstance().apply { timeInMillis = firstAlarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        firstAlarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Get a reminder at 08:00 to put your Mirodor on?", shadowOf(offer).contentText)
        offer.actions.first { it.title == "Enable" }.actionIntent.send()
        idleUntil { reminders.fromJson(kept.getString("tracker-1", null)!!)!!.isEnabled }

        assertEquals("Reminder enabled.", ShadowToast.getTextOfLatestToast())
        val alarm = wearReminderAlarms().single()
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 24 * 3600_000L)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** With the wear-reminder flag off, the app's start sets up no reminder and offers none. */
    @Test
    fun noWearReminderWithTheFlagOff() {
        startTheAppAgainWithTheTracker(wearReminderFlag = false)

        assertTrue(app.getSharedPreferences("wear_reminders", Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(wearReminderAlarms().isEmpty())
    }

    /** 62: with the developer options' mock ring on for a tracker, the app's client answers the ring and pushes its state itself. */
    @Test
    fun mockRingIsAnsweredWithoutTheBackend() {
        tracker("tracker-1", "Kid", "CHILD")
        val devOptions = DeveloperOptionsStorageImpl(SharedPreferenceStore(app), DispatcherProvider(), entry.getCoroutineScope())
        devOptions.setMockRing(true, "tracker-1")
        idleUntil { devOptions.isMockRing("tracker-1") }
        var pushes = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { pushes++ }
        }, IntentFilter("com.mirodor.app.ACTION_MESSENGER_PUSH"))

        val answer = runBlocking { entry.getApiService().activateAlert("tracker-1", ActivateAlertRequest(null, 30, false, null, "RING")) }

        assertTrue(answer is ApiResult.Success)
        idleUntil { pushes > 0 }
        assertEquals(1, pushes)
        assertTrue((call("GET", "device/tracker-1/remote-state")["states"] as List<*>).isEmpty())
    }
}
