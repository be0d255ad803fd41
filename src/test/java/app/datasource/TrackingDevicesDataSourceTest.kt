package app.datasource

import adapter.CallAdapterFactory
import android.app.Application
import androidx.room.Room
import app.auth2.DeviceApi
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import model.AccountRole
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * The data source the screens read trackers and locations from: locations asked from the backend
 * stand-in through the app's DeviceApi, kept per device, stored in the app's database and read
 * back from it on the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingDevicesDataSourceTest {
    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private lateinit var db: AppDatabase
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()
    private val dispatchers = DispatcherProvider()

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MIRODOR
        accountRole = AccountRole.ADMIN
    }

    /** The device list as the repository holds it; the data source only reads it. */
    private val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getDevices" -> listOf(tracker)
            "observeDevices" -> flowOf(listOf(tracker))
            "getDeviceById" -> tracker.takeIf { it.deviceId == args[0] }
            else -> null
        }
    } as TrackingDeviceRepository

    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, _, _ -> null } as UserAccountRepository

    @Before
    fun setUp() {
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            auth.currentUser?.let { request.addHeader("authorization", "Bearer " + Tasks.await(it.getIdToken(false)).token) }
            chain.proceed(request.build())
        }
        api = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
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

    private fun newSource() = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope),
        RuntimeEnvironment.getApplication(), devices, scope, dispatchers, api)

    @Test
    fun locationsComeFromTheServerAreStoredAndAnswerWhereTheTrackerIs() = runBlocking {
        auth.createUserWithEmailAndPassword("dana@example.org", "secret-pass").result
        assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Dana", "dana@example.org", "+15550100", null, null,
            "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
        assertTrue(api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
            ProfileType.CHILD, false)) is ApiResult.Success)
        assertTrue(api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
            DeviceType.MIRODOR, System.currentTimeMillis(), null, null)) is ApiResult.Success)

        val source = newSource()
        assertEquals(listOf("tracker-1"), source.getDeviceIds())
        source.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
        withTimeout(10_000) { source.observeLocations().first { list -> list.any { it.deviceId == "tracker-1" } } }
        val location = source.getDeviceLocation("tracker-1")!!
        assertEquals(52.52, location.latitude, 1e-9)
        assertEquals(64, location.batteryLevel)

        assertTrue(source.isDeviceAtPlace("tracker-1", TrustedPlaceEntity(latitude = 52.5203, longitude = 13.4003, radius = 100f)))
        assertFalse(source.isDeviceAtPlace("tracker-1", TrustedPlaceEntity(latitude = 48.13, longitude = 11.57, radius = 100f)))

        // Stored in deviceLocationData, so the next start has the location before asking the server.
        withTimeout(10_000) {
            while (withContext(Dispatchers.IO) { db.deviceLocationDao().all }.none { it.deviceId == "tracker-1" }) delay(50)
        }
        val restarted = newSource()
        val restored = withTimeout(10_000) { restarted.observeLocations().first { it.isNotEmpty() } }
        assertEquals(52.52, restored.single().latitude, 1e-9)
    }
}
