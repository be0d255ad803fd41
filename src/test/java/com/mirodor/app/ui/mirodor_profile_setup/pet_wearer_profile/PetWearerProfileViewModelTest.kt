package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import adapter.CallAdapterFactory
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import com.mirodor.app.backend.local.AppDatabase
import app.datasource.TrackingDevicesDataSource
import app.network.BackendUrl
import app.repository2.DeviceLocationRepository
import app.repository.TrackingDeviceRepositoryImpl
import app.repository.UserAccountRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer
import java.lang.reflect.Proxy

/**
 * Job 16 (pet): the wearer's profile is checked, then registered on the backend stand-in; and a
 * registered pet's profile is edited from the account screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PetWearerProfileViewModelTest {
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
    fun emptyNameIsRefusedThenThePetIsRegistered() {
        auth.createUserWithEmailAndPassword("pat@example.org", "secret-pass").result
        assertTrue(runBlocking { api.registerUserAccount(RegisterUserAccountRequest("Pat", "pat@example.org", "+15550100",
            null, null, "phone-1", "Android", "en", "UTC", null)) } is ApiResult.Success)
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = DispatcherProvider()
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, _, _ -> null } as UserAccountRepository
        val devices = TrackingDeviceRepositoryImpl(api, db.trackingDeviceDao(), dispatchers, NotificationHelper(app), scope)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val model = PetWearerProfileViewModel(ResourceProviderImpl(app), users, devices, dispatchers, source,
            SavedStateHandle(mapOf("deviceId" to "tracker-9")))

        model.checkAndSaveProfile()
        assertTrue(model.uiState.value.hasNameError)
        assertEquals(ProfileField.NAME, model.uiState.value.scrollTarget)

        model.onNameChanged("Rex")
        model.onAgeChanged(3)
        model.onBirthMonthChanged(model.months2[2])
        model.onPetTypeChanged(PetType.OTHER)
        var event: ProfileSaveEvent? = null
        CoroutineScope(Dispatchers.Main).launch { event = model.eventsFlow.first() }
        model.checkAndSaveProfile()
        // The save runs on the io dispatcher and reports back on the main looper.
        for (i in 0 until 100) {
            if (event != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val registered = event as ProfileSaveEvent.Registered
        assertEquals(ProfileType.PET, registered.profileType)
        assertEquals("Rex", registered.name)

        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        val pet = listed.data.trackingDevices.single { it.deviceId == "tracker-9" }
        assertEquals("Rex", pet.deviceName)
    }

    @Test
    fun registeredPetIsLoadedForEditingAndItsNewNameIsSaved() {
        auth.createUserWithEmailAndPassword("sam@example.org", "secret-pass").result
        runBlocking {
            api.registerUserAccount(RegisterUserAccountRequest("Sam", "sam@example.org", "+15550101",
                null, null, "phone-2", "Android", "en", "UTC", null))
            api.registerPetMirodor(AddEditPetMirodorRequest("tracker-7", "Rex", "", ProfileType.PET, PetType.OTHER, null, null, 38))
        }
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = DispatcherProvider()
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, _, _ -> null } as UserAccountRepository
        val devices = TrackingDeviceRepositoryImpl(api, db.trackingDeviceDao(), dispatchers, NotificationHelper(app), scope)
        devices.refreshDevices()
        for (i in 0 until 100) {
            if (devices.getDeviceById("tracker-7") != null) break
            Thread.sleep(100)
        }
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val model = PetWearerProfileViewModel(ResourceProviderImpl(app), users, devices, dispatchers, source,
            SavedStateHandle(mapOf("deviceId" to "tracker-7")))
        assertTrue(model.uiState.value.isEditMode)
        assertEquals("Rex", model.name)
        assertEquals(3, model.age)
        // The view model reloads the form when the device list first emits; let that happen before editing.
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        model.onNameChanged("Max")
        var event: ProfileSaveEvent? = null
        CoroutineScope(Dispatchers.Main).launch { event = model.eventsFlow.first() }
        model.checkAndSaveProfile()
        for (i in 0 until 100) {
            if (event != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(ProfileSaveEvent.Edited, event)
        val listed = runBlocking { api.getTrackingDevices(false, false, "true") } as ApiResult.Success
        assertEquals("Max", listed.data.trackingDevices.single { it.deviceId == "tracker-7" }.deviceName)
    }

    @Test
    fun formIsDrawnForANewPet() {
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = DispatcherProvider()
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, _, _ -> null } as UserAccountRepository
        val devices = TrackingDeviceRepositoryImpl(api, db.trackingDeviceDao(), dispatchers, NotificationHelper(app), scope)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)
        val model = PetWearerProfileViewModel(ResourceProviderImpl(app), users, devices, dispatchers, source,
            SavedStateHandle(mapOf("deviceId" to "tracker-5")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PetWearerProfileView(null, model, null, {}) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).isLaidOut)
    }
}
