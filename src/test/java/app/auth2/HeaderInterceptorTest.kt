/*
 * Builds a Retrofit DeviceApi whose OkHttp client runs HeaderInterceptor and then RetryInterceptor
 * against the local backend server, then checks the outcome of calls in different sign-in states.
 * setUp resets the auth state, starts the server and builds AppPreferences over two private
 * SharedPreferences files; tearDown cancels the scope, stops the server, clears the BackendUrl
 * property and resets auth again. CallAdapterFactory turns responses into ApiResult values, so the
 * tests read HTTP codes from ApiResult.HttpError instead of catching exceptions.
 */
package app.auth2

import adapter.CallAdapterFactory
import android.content.Context
import android.os.Looper
import app.network.BackendUrl
import app.settings.AppPreferences
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.servermodels.RefreshFCMToken
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.ApiResult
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
 * The app's header interceptor in front of its service interface: with a user signed in through
 * the Firebase Auth stand-in it adds that user's ID token, which the backend stand-in accepts;
 * with nobody signed in it answers 600 itself and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderInterceptorTest {

    /**
     * Started afresh for each test; its phone records let a test see which user a request was
     * stored under.
     */
    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private lateinit var preferences: AppPreferences
    /**
     * Handed to every HeaderInterceptor; cancelling it in tearDown ends any coroutine still
     * running in it.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * The same FirebaseAuth instance is given to the interceptor and used by the tests to sign
     * users in and out.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        // Reset before the server starts so no user signed in by an earlier test is still current.
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        val context: Context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        preferences = AppPreferences(
            context,
            moshi,
            context.getSharedPreferences("prefs", Context.MODE_PRIVATE),
            context.getSharedPreferences("follow_me", Context.MODE_PRIVATE)
        )
        // Built with the default DispatcherProvider, so the token fetch runs on its ordinary io
        // dispatcher.
        api = api(HeaderInterceptor(TokenModel(), preferences, DispatcherProvider(), auth, scope))
    }

    /**
     * Interceptors run in the order added, so HeaderInterceptor handles each request before
     * RetryInterceptor sees it.
     */
    private fun api(headerInterceptor: HeaderInterceptor): DeviceApi = Retrofit.Builder()
        .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
        .addCallAdapterFactory(CallAdapterFactory())
        .client(OkHttpClient.Builder().addInterceptor(headerInterceptor).addInterceptor(RetryInterceptor()).build())
        .build()
        .create(DeviceApi::class.java)

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    @Test
    fun signedInUsersTokenIsSentAndAccepted() = runBlocking {
        // Reading result takes the Task's outcome straight away, so the user is signed in before
        // the request below.
        auth.createUserWithEmailAndPassword("dan@example.org", "secret-pass").result
        // The server knows the token (no 401) and has no account for this user yet.
        val result = api.getUserAccount()
        assertEquals(404, (result as ApiResult.HttpError<*>).code)
    }

    @Test
    fun nobodySignedInGivesA600WithoutAskingTheServer() = runBlocking {
        // With the server already stopped, a request that reached the network could not get an
        // HTTP answer, so a 600 code can only come from the interceptor.
        server.stop()
        val result = api.getUserAccount()
        assertTrue(result is ApiResult.HttpError<*>)
        assertEquals(600, (result as ApiResult.HttpError<*>).code)
    }

    @Test
    fun theNextUsersRequestsCarryTheirOwnToken() = runBlocking {
        // The token fetch that a sign-in starts ends only after the next user has signed in.
        val fetches = ArrayList<Runnable>()
        // Its io dispatcher only stores each block in fetches and never runs it, so the token
        // fetch that a sign-in starts stays pending until the test runs it by hand.
        val slowIo = object : DispatcherProvider() {
            override fun io(): CoroutineDispatcher = object : CoroutineDispatcher() {
                override fun dispatch(context: CoroutineContext, block: Runnable) { fetches.add(block) }
            }
        }
        val api = api(HeaderInterceptor(TokenModel(), preferences, slowIo, auth, scope))
        auth.createUserWithEmailAndPassword("dan@example.org", "secret-pass").result
        // Runs what is queued on the main looper, such as callbacks the sign-in posted, before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle()
        auth.signOut()
        shadowOf(Looper.getMainLooper()).idle()
        val eve = auth.createUserWithEmailAndPassword("eve@example.org", "secret-pass").result.user.uid
        shadowOf(Looper.getMainLooper()).idle()
        // Runs the first stored fetch, the one the first sign-in started, on its own thread and
        // waits for it to end; by then the second user is already signed in.
        Thread(fetches.first()).apply { start() }.join()

        api.refreshFcmToken(RefreshFCMToken("phone-1", "fcm-1", "Android", "en", "UTC"))
        // The server stored the phone under the second user's uid, so the first fetch, finishing
        // late, did not put the earlier user's token on this request.
        assertEquals(eve, server.phone("phone-1")["user_id"])
    }
}
