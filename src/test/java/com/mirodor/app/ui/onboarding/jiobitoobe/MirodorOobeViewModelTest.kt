package com.mirodor.app.ui.onboarding.jiobitoobe

import analytics.AnalyticsHandler
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.analytics2.AnalyticsTracker.AnalyticsEvent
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
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairedFragment.Companion.WifiSetupStatus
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
import providers.SchedulerProvider

/**
 * Job 15: pairing. The pairing screen's view model scans; the (mock) tracker the scanner finds is
 * connected, reports its state, and is claimed by the session, which then goes on to its profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirodorOobeViewModelTest {
    private val scope = MainScope()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val logged = mutableListOf<Any?>()

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        bleSecret = "tracker-1"
        deviceType = DeviceType.MOCK
        accountRole = AccountRole.ADMIN
        registered = true
        iccid = "8901260123456789012"
        profileType = ProfileType.CHILD
    }

    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (T::class == AnalyticsHandler::class && method.name == "logEvent") logged.add(args[0])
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
    fun scannedTrackerIsClaimedAndGoesOnToItsProfile() {
        val dispatchers = DispatcherProvider()
        val users = quiet<UserAccountRepository>("isLoggedIn" to true, "isSubscriptionActive" to true)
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
        val model = MirodorOobeViewModel(source, quiet<TrustedPlaceRepository>(), manager, prefs, LocationProvider(app),
            quiet<ReminderRepository>(), quiet<BitWifiManager>(), SchedulerProvider(), dispatchers, quiet<AnalyticsHandler>())

        val states = mutableListOf<MirodorOobeViewModel.OobeState>()
        model.viewState.observeForever { states.add(it) }
        model.startScan()
        runFor(100)
        assertEquals(null, model.deviceId)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val address = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        manager.onMirodorScanned(ScannedMirodor("tracker-1", address, -50, false))
        runFor(10_000)

        assertEquals("tracker-1", model.deviceId)
        assertTrue(logged.contains(AnalyticsEvent.app_oobe_pairing_complete))
        // The tracker has not finished its own setup steps yet, so Wi-Fi setup is not offered.
        val state = states.first() as MirodorOobeViewModel.OobeState.WifiSetupState
        assertEquals(ProfileType.CHILD, state.profileType)
        assertEquals(WifiSetupStatus.DoNotSetupWifi, state.wifiSetupStatus)
        // Later reports of the claimed tracker tell the screen it is still connected.
        assertTrue(states.drop(1).all { it is MirodorOobeViewModel.OobeState.ConnectionChanged && !it.disconnected })
    }
}
