package com.mirodor.app.ui.livemode

import adapter.CallAdapterFactory
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.trace.PerformanceTracer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AccountRole
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * Job 25: opening live mode shows the tracker where the backend last saw it, with its accuracy,
 * and reports that it is not reached over Bluetooth from this phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveModeViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val auth = FirebaseAuth.getInstance()
    private lateinit var server: BackendServer

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MIRODOR
        accountRole = AccountRole.ADMIN
        registered = true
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
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    @Test
    fun openingLiveModeShowsTheLastKnownPosition() {
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            auth.currentUser?.let { request.addHeader("authorization", "Bearer " + Tasks.await(it.getIdToken(false)).token) }
            chain.proceed(request.build())
        }
        val api = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
        val dispatchers = DispatcherProvider()
        val users = quiet<UserAccountRepository>("isLoggedIn" to true)
        val devices = quiet<TrackingDeviceRepository>("getDevices" to listOf(tracker), "observeDevices" to flowOf(listOf(tracker)),
            "getDeviceById" to tracker, "hasFeature" to false)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        runBlocking {
            auth.createUserWithEmailAndPassword("dana@example.org", "secret-pass").result
            assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Dana", "dana@example.org", "+15550100", null, null,
                "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
            assertTrue(api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
                ProfileType.CHILD, false)) is ApiResult.Success)
            assertTrue(api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
                DeviceType.MIRODOR, System.currentTimeMillis(), null, null)) is ApiResult.Success)
            source.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
            withTimeout(10_000) { source.observeLocations().first { list -> list.any { it.deviceId == "tracker-1" } } }
        }
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val foreground = ForegroundTracker(app, scope)
        val manager = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        val model = LiveModeViewModel(source, devices, manager,
            quiet<FeatureFlagHandler>("get" to "[]", "isEnabled" to false, "isFeatureEnabled" to false),
            Moshi.Builder().build(), dispatchers, quiet<PerformanceTracer>("startTrace" to UUID.randomUUID()),
            SavedStateHandle(mapOf("deviceId" to "tracker-1")))

        model.loadLastLocation()
        shadowOf(Looper.getMainLooper()).idle()

        val (position, accuracy, atTrustedPlace) = model.markers.value!!
        assertEquals(LatLng(52.52, 13.40), position)
        assertEquals(8f, accuracy, 0.01f)
        assertFalse(atTrustedPlace)
        val state = model.viewState.value as LiveModeViewModel.ViewState.Connected
        assertFalse(state.deviceConnected)
    }
}
