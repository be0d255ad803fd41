package com.mirodor.app.backservices.location

import adapter.CallAdapterFactory
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.provider.Settings
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.location2.LocationProvider
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.User
import com.squareup.moshi.Moshi
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * B1: with no tracker linked to the phone, the one-shot location job sends the phone's position
 * (from the location stand-in) to the backend stand-in for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublishLocationWorkerTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()
    private val published = Collections.synchronizedList(mutableListOf<PublishLocationRequest>())

    private val user = User(null, "u-1", "Dana", true, "+15550100", null, "dana@example.org", null, false)

    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
        if (method.name == "getUser") user else null
    } as UserAccountRepository

    /** No trackers on the account, so none is linked to the phone. */
    private val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getDevices" -> emptyList<Any>()
            "observeDevices" -> flowOf(emptyList<Any>())
            else -> null
        }
    } as TrackingDeviceRepository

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
        // The app's DeviceApi, with each location report noted on its way to the server.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceApi::class.java)) { _, method, args ->
            if (method.name == "publishLocation") published.add(args[0] as PublishLocationRequest)
            try {
                method.invoke(backend, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as DeviceApi
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val dispatchers = DispatcherProvider()
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                if (workerClassName == PublishLocationWorker::class.java.name) {
                    PublishLocationWorker(appContext, workerParameters, api, source, users, LocationProvider(appContext), prefs)
                } else null
        }
        // A WorkManager of this test's own: initialize() would hand back one an earlier test made.
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app,
            Configuration.Builder().setWorkerFactory(factory).setExecutor(Executors.newSingleThreadExecutor()).build())
        workManager = WorkManager.getInstance(app)
    }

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

    private fun runToEnd(): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(PublishLocationWorker::class.java).build()
        workManager.enqueue(request).result.get()
        return waitForEnd(request.id)
    }

    private fun waitForEnd(id: UUID): WorkInfo.State {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val state = workManager.getWorkInfoById(id).get()!!.state
            if (state.isFinished) return state
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return workManager.getWorkInfoById(id).get()!!.state
    }

    @Test
    fun phonePositionIsPublishedForTheSignedInUser() {
        val app = RuntimeEnvironment.getApplication()
        // Without the location permission the job gives up and sends nothing.
        assertEquals(WorkInfo.State.FAILED, runToEnd())
        assertTrue(published.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            latitude = 52.52
            longitude = 13.40
            accuracy = 12f
        })
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd())

        val report = published.single()
        assertEquals("+15550100", report.device_id)
        assertEquals(DeviceType.PHONE, report.deviceType)
        assertEquals(52.52, report.latitude, 1e-9)
        assertEquals(13.40, report.longitude, 1e-9)
        assertEquals("phone-1", report.phoneAccId)
    }
}
