package com.mirodor.app.ui.emergency_mode

import adapter.CallAdapterFactory
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.room.Room
import analytics.AnalyticsHandler
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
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
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel
import com.mirodor.customviews.emergency_slider.SwipeToSOSView
import com.squareup.moshi.Moshi
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import model.AccountRole
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Job 57: the emergency sheet's slider turns emergency mode on for the chosen tracker through the
 * backend stand-in, and sliding it back turns it off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyStatusSheetTest {
    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private lateinit var db: AppDatabase
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()
    private val dispatchers = DispatcherProvider()
    private var signedIn: User? = null

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MIRODOR
        accountRole = AccountRole.ADMIN
    }

    private val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getDevices" -> listOf(tracker)
            "observeDevices" -> kotlinx.coroutines.flow.flowOf(listOf(tracker))
            "getDeviceById" -> tracker.takeIf { it.deviceId == args[0] }
            else -> null
        }
    } as TrackingDeviceRepository

    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
        if (method.name == "getUser") signedIn else null
    } as UserAccountRepository

    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, _, _ -> null } as AnalyticsHandler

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

    @Test
    fun slidingTheSheetActivatesThenCancelsEmergencyMode() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            auth.createUserWithEmailAndPassword("dana@example.org", "secret-pass").result
            assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Dana", "dana@example.org", "+15550100", null, null,
                "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
            assertTrue(api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
                ProfileType.CHILD, false)) is ApiResult.Success)
            assertTrue(api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
                DeviceType.MIRODOR, System.currentTimeMillis(), null, null)) is ApiResult.Success)
        }
        signedIn = User(null, auth.currentUser!!.uid, "Dana", false, "+15550100", null, "dana@example.org", null, false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val prefs = AppPreferences(app, Moshi.Builder().build(), app.getSharedPreferences("prefs", 0), app.getSharedPreferences("follow_me", 0))
        val model = EmergencyModeViewModel(source, devices, users, dispatchers, prefs, api, analytics, ResourceProviderImpl(app), scope)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(model, currentComposer, 0) }
        idle()
        model.emergencyModeButtonClicked("tracker-1", false)

        // A completed swipe to the end asks the server to turn emergency mode on for the tracker.
        slider(activity).listener!!.onSosTriggered()
        awaitUntil { source.getDeviceLocation("tracker-1")?.emergencyMode?.status == Status.ACTIVATED }
        awaitUntil { model.state.value == EmergencyModeViewModel.EmergencyState.ACTIVATED }

        // Sliding back to the start cancels it again.
        slider(activity).listener!!.onSosCancelled()
        awaitUntil { model.state.value == EmergencyModeViewModel.EmergencyState.DEACTIVATED }
        assertEquals(false, prefs.isEmergencyModeActivated())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    private fun slider(activity: ComponentActivity): SwipeToSOSView =
        find(activity.findViewById(android.R.id.content), SwipeToSOSView::class.java)!!

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
