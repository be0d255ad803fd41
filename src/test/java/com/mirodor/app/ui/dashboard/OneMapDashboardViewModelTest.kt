package com.mirodor.app.ui.dashboard

import adapter.CallAdapterFactory
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.room.Room
import app.alertmanager.RingManagerImpl
import app.auth.NotificationHelper
import app.auth.RefreshTimeoutHandlerImpl
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.network.BackendUrl
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.settings.TransitionSpec
import com.google.android.gms.location.LocationServices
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
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.handlers.location.MyLocationHandlerOneMap
import com.mirodor.app.ui.permissions.WifiScanGate
import com.squareup.moshi.Moshi
import config.JioEnvironmentImpl
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * Job 23: the one-map dashboard shows a card for each of the user's trackers, where the backend
 * last saw it and with its battery level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneMapDashboardViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val auth = FirebaseAuth.getInstance()
    private lateinit var server: BackendServer

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceName = "Kid"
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
    fun theDashboardShowsEachTrackerWhereItWasLastSeen() {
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
        // The view model's own work runs on the main looper, whose clock the test moves.
        val dispatchers = object : DispatcherProvider() {
            override fun io(): CoroutineDispatcher = Dispatchers.Main
            override fun default(): CoroutineDispatcher = Dispatchers.Main
        }
        val user = User(null, "user-1", "Dana", false, "+15550100", null, "dana@example.org", null, false)
        val users = quiet<UserAccountRepository>("isLoggedIn" to true, "getUser" to user)
        val devices = quiet<TrackingDeviceRepository>("getDevices" to listOf(tracker), "observeDevices" to flowOf(listOf(tracker)),
            "observeSelectedDeviceId" to flowOf(""), "getDeviceById" to tracker)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false, "isMockDarwin" to false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(DispatcherProvider(), db, scope), app, devices, scope,
            DispatcherProvider(), api)
        runBlocking {
            auth.createUserWithEmailAndPassword("dana@example.org", "secret-pass").result
            assertEquals(true, api.registerUserAccount(RegisterUserAccountRequest("Dana", "dana@example.org", "+15550100", null, null,
                "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
            assertEquals(true, api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
                ProfileType.CHILD, false)) is ApiResult.Success)
            assertEquals(true, api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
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
        val flags = quiet<FeatureFlagHandler>("getLong" to 30L)
        val remoteStates = quiet<RemoteAlertRepository>("getAlertStates" to HashMap<Any, Any>())
        val alerts = RingManagerImpl(manager, scope, source, api, flags, quiet<TransitionSpec>("isEnabled" to false), devOptions,
            dispatchers, remoteStates)
        val model = OneMapDashboardViewModel(source, devices, users, RefreshTimeoutHandlerImpl(scope),
            quiet<TrustedPlaceRepository>("observePlaces" to flowOf(emptyList<Any>()), "getGalriVik" to ArrayList<Any>()),
            quiet<app.auth.NetworkAvailabilityHandler>("isNetworkAvailable" to MutableStateFlow(true)), quiet(), prefs, manager,
            quiet<SurveyHandler>("getSurveyViewModelFlow" to emptyFlow<Any>()), flags, dispatchers, quiet(), foreground, devOptions,
            ResourceProviderImpl(app), JioEnvironmentImpl(), quiet(), quiet(), alerts, alerts, remoteStates,
            MyLocationHandlerOneMap(app, users, foreground, manager, LocationServices.getFusedLocationProviderClient(app)),
            WifiScanGate(app, app.getSystemService(WifiManager::class.java), prefs, quiet()), null)

        // Several sources ask for a reload at once; one reload runs after the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val card = model.devicesView.value.single()
        assertEquals("tracker-1", card.displayName)
        assertEquals(52.52, card.latitude, 1e-9)
        assertEquals(13.40, card.longitude, 1e-9)
        assertEquals(8f, card.accuracy, 0.01f)
        assertEquals(64, card.batteryLevel)
    }
}
