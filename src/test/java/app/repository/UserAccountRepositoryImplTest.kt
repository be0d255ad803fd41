/*
 * Builds UserAccountRepositoryImpl by hand as the app wires it: a Retrofit DeviceApi aimed at a
 * locally started BackendServer, an in-memory Room database, flag and preference stores over
 * shared preferences, and proxies that do nothing for analytics and bug reporting. Firebase Auth
 * supplies the signed-in user, whose ID token the interceptor attaches to each request. The first
 * test registers an account, deletes it and checks that neither the server nor the sign-in accepts
 * it afterwards; the second checks that a password reset leaves a reset code for the address. Auth
 * state is reset at the start of each test and again in tearDown.
 */
package app.repository

import adapter.CallAdapterFactory
import analytics.AnalyticsHandler
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.auth.BugReportingHandler
import app.auth2.DeviceApi
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import app.network.BackendUrl
import app.settings.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import messaging.BrazeMessenger
import messaging.PushRouter
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/** Deleting the account through the account repository removes it from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAccountRepositoryImplTest {

    /**
     * Started when the test instance is created; JUnit makes a new instance for each test method,
     * so each test gets its own server, stopped in tearDown.
     */
    private val server = BackendServer.startForApp()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Cancelled in tearDown, so no work the repository launched in it keeps running past the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
        // Clears BackendUrl.PROPERTY so its value does not carry into the next test.
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    /**
     * Every method of the returned proxy returns null whatever its arguments; a method with a
     * primitive return type would throw when called, so only interfaces whose reached methods
     * return objects or nothing fit here.
     */
    private fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun deletedAccountIsGoneFromTheServer() = runBlocking {
        AuthProjectStandIn.reset()
        val app = RuntimeEnvironment.getApplication()
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            // A disabled sign-in has no token: the request then goes out without one.
            auth.currentUser?.let { user -> runCatching { Tasks.await(user.getIdToken(false)).token }.getOrNull() }
                ?.let { request.addHeader("authorization", "Bearer $it") }
            chain.proceed(request.build())
        }
        val moshi = Moshi.Builder().build()
        // Built like the app's network module: lenient Moshi conversion, the ApiResult call
        // adapter, the token interceptor, and a base URL passed through BackendUrl.resolve.
        val api = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
        // allowMainThreadQueries keeps Room from refusing DAO calls made from the thread
        // runBlocking runs on.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val flags = FlagRepository(FlagPreferences(app.getSharedPreferences("flags", Context.MODE_PRIVATE)), RemoteConfigFlagSource())
        val prefs = AppPreferences(app, moshi, app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        // The push handler lambda throws, so any push routed to it during this test fails the
        // test.
        val accounts = UserAccountRepositoryImpl(db.userAccountDao(), app, flags, moshi,
            PushRouter(app, flags, BrazeMessenger(app)) { error("no push handler in this test") },
            api, inert(AnalyticsHandler::class.java), prefs, inert(BugReportingHandler::class.java), scope, DispatcherProvider())

        // result reads the task's outcome directly, which throws if the task has not completed by
        // then.
        auth.createUserWithEmailAndPassword("leaving@example.org", "secret-pass").result
        // Registration relies on the user created above, since the interceptor sends that user's
        // token.
        assertTrue(accounts.registerAccount(RegisterUserAccountRequest("Lee", "leaving@example.org", "+15550100",
            null, null, "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
        assertEquals("leaving@example.org", accounts.getUser()!!.email)

        assertTrue(accounts.deleteAccount() is ApiResult.Success)
        // The account is gone: the server no longer answers for it and its sign-in is disabled.
        assertTrue(accounts.getUserAccount() is ApiResult.Error)
        // Tasks.await throws when the sign-in fails, so isFailure means the account can no longer
        // sign in.
        assertTrue(runCatching { Tasks.await(auth.signInWithEmailAndPassword("leaving@example.org", "secret-pass")) }.isFailure)
    }

    /** A password reset sends the sign-in's reset mail to the address. */
    @Test
    fun passwordResetSendsTheResetMail() = runBlocking {
        AuthProjectStandIn.reset()
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        val flags = FlagRepository(FlagPreferences(app.getSharedPreferences("flags", Context.MODE_PRIVATE)), RemoteConfigFlagSource())
        // The api here is an inert proxy, so this test checks the reset only against Firebase
        // Auth.
        val accounts = UserAccountRepositoryImpl(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().userAccountDao(), app, flags, moshi,
            PushRouter(app, flags, BrazeMessenger(app)) { error("no push handler in this test") }, inert(DeviceApi::class.java), inert(AnalyticsHandler::class.java),
            AppPreferences(app, moshi, app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE)),
            inert(BugReportingHandler::class.java), scope, DispatcherProvider())

        auth.createUserWithEmailAndPassword("dana@example.org", "Secret-pass1").result
        assertTrue(accounts.sendPasswordReset("dana@example.org") is ApiResult.Success)
        // A reset code recorded for the address shows the reset mail was requested.
        assertNotNull(AuthProjectStandIn.lastPasswordResetCode("dana@example.org"))
    }
}
