package com.mirodor.app.ui.wifi_setup

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.wifi.BitWifiManager
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApMode
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApSensitivity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.squareup.moshi.Moshi
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Response
import java.lang.reflect.Proxy

/** Job 20: outside connection mode the Wi-Fi fence screen saves nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiFenceViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = MainScope()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    private fun place(mode: AssociatedApMode) = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 12L, name = "Home").apply {
            type = TrustedPlaceEntity.PlaceType.HOME
            associatedApSSID = "HomeNet"
            associatedAPPassHash = "hash"
            associatedApStrictMode = mode
            associatedApSensitivity = AssociatedApSensitivity.LOW
        }
        associatedDevices = emptyList()
    }

    /** The fence settings sent to the server, and whether the trackers were asked to sync. */
    private val sent = mutableListOf<SetTrustedPlaceAssociatedAP>()
    private val synced = mutableListOf<Int>()

    private fun places(home: TrustedPlaceWithDevicesModel) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrustedPlaceRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observePlace" -> flowOf(home)
                "setAssociatedAp" -> { sent.add(args[0] as SetTrustedPlaceAssociatedAP); Response.success<Void>(null) }
                else -> null
            }
        } as TrustedPlaceRepository

    private val wifiManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitWifiManager::class.java)) { _, method, args ->
        if (method.name == "updatePlacesAndRequestWifiSync") synced.add((args[0] as List<*>).size)
        null
    } as BitWifiManager

    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }

    private class MainOnly : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    @After
    fun tearDown() {
        scope.cancel()
        db.openHelper.writableDatabase // lets an open still running in the background finish: closing during it deadlocks
        db.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun newModel(home: TrustedPlaceWithDevicesModel): WifiFenceViewModel {
        val dispatchers = MainOnly()
        val users = quiet<UserAccountRepository>("isLoggedIn" to true)
        val api = quiet<DeviceApi>()
        val devices = quiet<TrackingDeviceRepository>("getDevices" to emptyList<Any>(), "observeDevices" to flowOf(emptyList<Any>()))
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val foreground = ForegroundTracker(app, scope)
        val bluetooth = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        return WifiFenceViewModel(places(home), bluetooth, wifiManager, devices, dispatchers, quiet(), ResourceProviderImpl(app))
            .also { it.initialize(12L, true); idle() }
    }

    @Test
    fun outsideConnectionModeSavingDoesNothing() {
        val model = newModel(place(AssociatedApMode.HYBRID))
        model.setSliderValue(0f)
        model.onCta2Clicked()
        idle()
        assertEquals(emptyList<SetTrustedPlaceAssociatedAP>(), sent)
        assertEquals(null, model.getShowError().value)
    }
}
