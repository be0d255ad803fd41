package com.mirodor.app.ui.wifi_setup

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.location2.LocationProvider
import app.nav.directions.ForegroundTracker
import app.repository.ReminderRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.wifi.BitWifiManager
import com.mirodor.app.R
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import model.AccountRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Job 19: the tracker is sent the Wi-Fi credentials and reports how joining the network goes.
 * The mock tracker accepts the credentials, then fails to join: the screen asks for the password
 * again instead of timing out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiConnectViewModelTest {
    private val scope = MainScope()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MOCK
        accountRole = AccountRole.ADMIN
        registered = true
        iccid = "8901260000000000001"
    }

    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }

    @After
    fun tearDown() {
        scope.cancel()
        db.openHelper.writableDatabase // lets an open still running in the background finish: closing during it deadlocks
        db.close()
    }

    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The manager with the mock tracker connected, as after the app's start. */
    private fun connectedManager(): JioBluetoothManager {
        val dispatchers = DispatcherProvider()
        val users = quiet<UserAccountRepository>("isLoggedIn" to true)
        val api = quiet<DeviceApi>()
        val devices = quiet<TrackingDeviceRepository>("getDevices" to listOf(tracker), "observeDevices" to flowOf(listOf(tracker)),
            "getDeviceById" to tracker)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val foreground = ForegroundTracker(app, scope)
        val manager = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        // The trackers of the account are loaded, as at the app's start.
        source.getTrackingDevices()
        runFor(100)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        manager.onMirodorScanned(ScannedMirodor("tracker-1", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), -50, false))
        runFor(10_000)
        return manager
    }

    @Test
    fun trackerThatCannotJoinAsksForThePasswordAgain() {
        val manager = connectedManager()
        val model = WifiConnectViewModel(quiet<TrustedPlaceRepository>(), quiet<ReminderRepository>(), ResourceProviderImpl(app),
            manager, LocationProvider(app), quiet<BitWifiManager>(), DispatcherProvider(), quiet())

        model.startSetup("tracker-1", 12L, WifiAPModel("HomeNet", "2", 2412, -50, false), "secret-pw")
        assertEquals(true, model.connectingStateLive.value)
        runFor(10_000)

        // Status 1: the tracker took the credentials; then 2 (joining) and 5 (failed).
        assertEquals(R.drawable.custom_checkbox, model.step1IconLive.value)
        assertEquals(false, model.connectingStateLive.value)
        assertEquals(true, model.retryEventLive.value)
        assertNull(model.timeoutEventLive.value)
    }
}
