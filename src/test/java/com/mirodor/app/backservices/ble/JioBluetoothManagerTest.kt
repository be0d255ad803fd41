package com.mirodor.app.backservices.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import model.AccountRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B2/B3: the manager keeps one connection for each tracker of the account; when the scanner finds
 * the (mock) tracker it connects it and then reports it among the connected trackers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JioBluetoothManagerTest {
    /** Delays run on the main looper, whose clock the test moves forward. */
    private val scope = MainScope()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MOCK
        accountRole = AccountRole.ADMIN
        registered = true
        iccid = "8901260123456789012"
    }

    /** An interface whose calls the test doesn't look at: the given answers, else nothing. */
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

    @Test
    fun scannedTrackerIsConnectedAndReported() {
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

        assertEquals(listOf(tracker), source.getTrackingDevices())
        runFor(100)
        assertTrue(manager.getConnectedDevices().isEmpty())

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val address = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        manager.onMirodorScanned(ScannedMirodor("tracker-1", address, -50, false))
        runFor(10_000)

        val kept = manager.getDevice("tracker-1")!!
        assertTrue(kept.isConnected)
        assertEquals(listOf("tracker-1"), manager.getConnectedDevices().map { it.deviceId })
    }
}
