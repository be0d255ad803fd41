package com.mirodor.app.backservices

import adapter.CallAdapterFactory
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * B1: a publish asked for by the location manager waits for the phone's next fix and sends it,
 * through the server request facade, to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPublisherTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()
    private val published = Collections.synchronizedList(mutableListOf<PublishLocationRequest>())
    private val user = User(null, "u-1", "Dana", true, "+15550100", null, "dana@example.org", null, false)

    /** An interface whose calls the test doesn't look at: the given answers, else nothing. */
    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }

    @Before
    fun setUp() {
        AuthProjectStandIn.reset()
        DeviceLocationStandIn.reset()
        server = BackendServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            auth.currentUser?.let { request.addHeader("authorization", "Bearer " + Tasks.await(it.getIdToken(false)).token) }
            chain.proceed(request.build())
        }
        val backend = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
        auth.createUserWithEmailAndPassword("dana@example.org", "secret-pass").result
        assertTrue(runBlocking {
            backend.registerUserAccount(RegisterUserAccountRequest("Dana", "dana@example.org", "+15550100", null, null,
                "phone-1", "Android", "en", "UTC", null))
        } is ApiResult.Success)
        api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceApi::class.java)) { _, method, args ->
            if (method.name == "publishLocation") published.add(args[0] as PublishLocationRequest)
            try {
                method.invoke(backend, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as DeviceApi
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    }

    private lateinit var api: DeviceApi

    @After
    fun tearDown() {
        scope.cancel()
        db.openHelper.writableDatabase // lets an open still running in the background finish: closing during it deadlocks
        db.close()
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
        DeviceLocationStandIn.reset()
    }

    @Test
    fun requestedPublishSendsTheNextFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dispatchers = DispatcherProvider()
        val users = quiet<UserAccountRepository>("getUser" to user)
        val devices = quiet<TrackingDeviceRepository>("getDevices" to emptyList<Any>(), "observeDevices" to flowOf(emptyList<Any>()))
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val foreground = ForegroundTracker(app, scope)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>())
        val manager = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        val publisher = LocationPublisher(app, users, quiet(),
            quiet<TrustedPlaceRepository>("getGalriVik" to ArrayList<Any>(), "getPlacesSnapshot" to ArrayList<Any>()),
            quiet(), manager, quiet(), prefs, api, dispatchers, scope,
            LocationServices.getFusedLocationProviderClient(app), LocationServices.getSettingsClient(app),
            app.getSystemService(Context.LOCATION_SERVICE) as LocationManager, quiet())

        publisher.performLocationUpdate(isPriority = false, justConnected = false)
        ShadowLooper.idleMainLooper()
        assertTrue(published.isEmpty())

        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            latitude = 52.52
            longitude = 13.40
            accuracy = 12f
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val report = published.single()
        assertEquals("+15550100", report.device_id)
        assertEquals(DeviceType.PHONE, report.deviceType)
        assertEquals(52.52, report.latitude, 1e-9)
        assertEquals(13.40, report.longitude, 1e-9)
        assertEquals("phone-1", report.phoneAccId)
    }
}
