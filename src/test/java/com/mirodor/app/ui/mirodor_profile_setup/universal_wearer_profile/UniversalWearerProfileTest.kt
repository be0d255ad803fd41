package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import adapter.CallAdapterFactory
import analytics.AnalyticsHandler
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.network.BackendUrl
import app.repository.TrackingDeviceRepositoryImpl
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/**
 * Job 16 (universal wearer): the drawn form refuses an empty profile, then registers the wearer on
 * the backend stand-in and moves on to the confirm step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalWearerProfileTest {
    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private lateinit var db: AppDatabase
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()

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
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The screen queues the user-properties work when the wearer is registered.
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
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
    fun emptyFormIsRefusedThenTheWearerIsRegistered() {
        auth.createUserWithEmailAndPassword("kim@example.org", "secret-pass").result
        assertTrue(runBlocking { api.registerUserAccount(RegisterUserAccountRequest("Kim", "kim@example.org", "+15550102",
            null, null, "phone-3", "Android", "en", "UTC", null)) } is ApiResult.Success)
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = DispatcherProvider()
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, _, _ -> null } as UserAccountRepository
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, _, _ -> null } as AnalyticsHandler
        val devices = TrackingDeviceRepositoryImpl(api, db.trackingDeviceDao(), dispatchers, NotificationHelper(app), scope)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val model = UniversalWearerProfileViewModel(users, dispatchers, ResourceProviderImpl(app), devices, source, analytics,
            SavedStateHandle(mapOf("deviceId" to "tracker-11")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UniversalWearerProfile(null, null, model, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).isLaidOut)

        // Next on an empty form marks every required field.
        model.onNextClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val refused = model.uiStateFlow.value
        assertTrue(refused.nameError && refused.birthMonthError && refused.birthYearError && refused.specialNeedError)

        model.onNameChanged("Alex")
        model.onBirthMonthChanged(model.monthNames[4])
        model.onBirthYearChanged("1990")
        model.onSpecialNeedChanged(model.specialNeedsOptions[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.uiStateFlow.value.nameError)
        assertTrue(model.uiStateFlow.value.nextButtonEnabled)

        var event: UniversalWearerProfileViewModel.ViewEvent? = null
        CoroutineScope(Dispatchers.Main).launch { event = model.eventFlow.first() }
        model.onNextClicked()
        // The save runs on the io dispatcher and reports back on the main looper.
        for (i in 0 until 100) {
            if (event != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val confirm = event as UniversalWearerProfileViewModel.ViewEvent.NavigateToConfirmEvent
        assertEquals(ProfileType.ADULT, confirm.profileType)
        assertEquals("Alex", confirm.name)
        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        assertEquals("Alex", listed.data.trackingDevices.single { it.deviceId == "tracker-11" }.deviceName)
    }
}
