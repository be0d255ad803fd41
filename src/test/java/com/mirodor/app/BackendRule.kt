package com.mirodor.app

import adapter.CallAdapterFactory
import android.app.Application
import androidx.room.Room
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/** A scope for the app's work and the app's database in memory (opened on first use), both ended after the test. */
open class LocalRule(val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
                     private val mainThreadQueries: Boolean = false) : ExternalResource() {
    val app: Application = RuntimeEnvironment.getApplication()
    private var opened: AppDatabase? = null
    val db: AppDatabase
        get() = opened ?: Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .apply { if (mainThreadQueries) allowMainThreadQueries() }.build().also { opened = it }

    /** The data source the screens read trackers and locations from, over this database. */
    fun dataSource(users: UserAccountRepository, devices: TrackingDeviceRepository, api: DeviceApi,
                   dispatchers: DispatcherProvider = DispatcherProvider()) =
        TrackingDevicesDataSource(users, DeviceLocationRepository(dispatchers, db, scope), app, devices, scope, dispatchers, api)

    override fun after() {
        scope.cancel()
        opened?.let {
            it.openHelper.writableDatabase // lets an open still running in the background finish: closing during it deadlocks
            it.close()
        }
    }
}

/**
 * The backend stand-in, started for each test, with the app's service interface built as the network
 * module builds it (Moshi converter, ApiResult call adapter, base URL from the one setting) and the
 * bearer token of the user signed in through the Firebase Auth stand-in, as the app's header
 * interceptor sends it. Stopped after the test, after the scope and the database.
 */
class BackendRule(scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO), mainThreadQueries: Boolean = false) :
    LocalRule(scope, mainThreadQueries) {
    lateinit var server: BackendServer
    lateinit var api: DeviceApi
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    override fun before() {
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
    }

    override fun after() {
        super.after()
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    /** A user signed in with the Auth stand-in. */
    fun signIn(email: String) {
        auth.createUserWithEmailAndPassword(email, "secret-pass").result
    }

    /** A user signed in, whose account is then registered on the backend: the server's answer. */
    fun signUp(name: String, email: String, phone: String = "+15550100", phoneId: String = "phone-1"): ApiResult<*, *> {
        signIn(email)
        return runBlocking {
            api.registerUserAccount(RegisterUserAccountRequest(name, email, phone, null, null, phoneId, "Android", "en", "UTC", null))
        }
    }

    /** The signed-in user's child tracker "tracker-1" registered, and last seen at 52.52, 13.40 with 64 % battery. */
    fun addLocatedTracker() = runBlocking {
        assertTrue(api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
            ProfileType.CHILD, false)) is ApiResult.Success)
        assertTrue(api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
            DeviceType.MIRODOR, System.currentTimeMillis(), null, null)) is ApiResult.Success)
    }

    /** The account store as a screen that reloads the account uses it: straight from the server. */
    fun accounts(): UserAccountRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, args ->
            check(method.name == "getUserAccount") { "not used by this screen: ${method.name}" }
            DeviceApi::class.java.getMethod("getUserAccount", Continuation::class.java).invoke(api, args[0])
        } as UserAccountRepository
}
