package app.alertmanager

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.settings.TransitionSpec
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.ble.BleNightModeManager
import bleconnection.FindMeState
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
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
 * Job 26: ringing a connected (mock) tracker from the ring manager sends the ring command, the
 * alert shows as delivered, and a second toggle stops it; the alert command path is acknowledged
 * by the tracker and cleared again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingManagerImplTest {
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

    private lateinit var manager: JioBluetoothManager

    /** A ring manager over a Bluetooth manager that has connected the scanned mock tracker. */
    private fun ringManager(): RingManagerImpl {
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
        manager = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        runFor(100)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val address = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        manager.onMirodorScanned(ScannedMirodor("tracker-1", address, -50, false))
        runFor(10_000)
        assertTrue(manager.getDevice("tracker-1")!!.isConnected)

        val flags = quiet<FeatureFlagHandler>("getLong" to 30L)
        val remoteStates = quiet<RemoteAlertRepository>("getAlertStates" to HashMap<Any, Any>())
        // The manager's background work runs on the main looper, whose clock the test moves.
        val onMain = object : DispatcherProvider() {
            override fun io(): CoroutineDispatcher = Dispatchers.Main
            override fun default(): CoroutineDispatcher = Dispatchers.Main
        }
        return RingManagerImpl(manager, scope, source, api, flags, quiet<TransitionSpec>("isEnabled" to false), devOptions,
            onMain, remoteStates)
    }

    @Test
    fun togglingRingsTheTrackerAndStopsIt() {
        val ring = ringManager()
        ring.getAlertStates()["tracker-1"] = AlertManager.AlertState.Disabled(0)

        assertEquals(AlertManager.AlertAction.Activate, ring.toggleAlert("tracker-1"))
        runFor(2_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Delivered)
        assertEquals(FindMeState.Started, manager.getDevice("tracker-1")!!.connectionState)

        assertEquals(AlertManager.AlertAction.Disable, ring.toggleAlert("tracker-1"))
        runFor(2_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Disabled)
        assertEquals(FindMeState.Stopped, manager.getDevice("tracker-1")!!.connectionState)
    }

    @Test
    fun alertCommandIsAcknowledgedAndCleared() {
        val ring = ringManager()
        val device = manager.getDevice("tracker-1")

        ring.activateAlert(device, "tracker-1", 30)
        runFor(5_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Delivered)

        ring.disableAlert(device, "tracker-1")
        runFor(5_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Disabled)
    }
}
