package app.repository

import adapter.CallAdapterFactory
import app.auth2.DeviceApi
import app.network.BackendUrl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.servermodels.ActivateAlertRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * The app's service interface and a repository over it, built as the network module builds them
 * (Moshi converter, ApiResult call adapter, base URL from the one setting), against the backend
 * stand-in with a user signed in through the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendRepositoryTest {

    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        // Bearer token of the signed-in user, as the app's header interceptor sends it.
        val bearer = Interceptor { chain ->
            val user = auth.currentUser
            val request = chain.request().newBuilder()
            if (user != null) {
                request.addHeader("authorization", "Bearer " + Tasks.await(user.getIdToken(false)).token)
            }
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

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    private fun signUp(email: String) {
        auth.createUserWithEmailAndPassword(email, "secret-pass").result
    }

    private suspend fun register(name: String) {
        val result = api.registerUserAccount(
            RegisterUserAccountRequest(name, auth.currentUser!!.email!!, "+15550100", null, null, "phone-1", "Android", "en", "UTC", null)
        )
        assertTrue(result is ApiResult.Success)
    }

    @Test
    fun remoteAlertStateGoesToTheServerAndComesBackThroughTheRepository() = runBlocking {
        signUp("ana@example.org")
        register("Ana")
        val registered = api.registerMirodor(
            AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "", ProfileType.CHILD, false)
        )
        assertTrue(registered is ApiResult.Success)
        val activated = api.activateAlert("tracker-1", ActivateAlertRequest(7, 30, false, 1_000L, "RING"))
        assertTrue(activated is ApiResult.Success)

        val repository: RemoteAlertRepository = RemoteStateRepositoryImpl(scope, api)
        val ring = async(start = CoroutineStart.UNDISPATCHED) {
            repository.getAlertStates()[RemoteAlertRepository.AlertType.RING]!!.first()
        }
        repository.refreshRemoteStates(listOf("tracker-1"))

        val state = withTimeout(10_000) { ring.await() }["tracker-1"]!!
        assertEquals(RemoteAlertStatus.ACTIVATED, state.status)
        assertEquals(7, state.alertId)
        assertEquals(1_000L, state.activatedAt)
    }

    @Test
    fun serverErrorsBecomeHttpErrorsWithTheErrorBody() = runBlocking {
        signUp("ben@example.org")
        // Signed in, but the backend has no account for this user yet.
        val missing = api.getUserAccount()
        assertTrue(missing is ApiResult.HttpError<*>)
        assertEquals(404, (missing as ApiResult.HttpError<*>).code)
        assertEquals("error", (missing.error as ErrorResponse).status)

        auth.signOut()
        val unauthorized = api.getUserAccount()
        assertEquals(401, (unauthorized as ApiResult.HttpError<*>).code)
    }

    @Test
    fun unreachableServerBecomesNetworkError() = runBlocking {
        signUp("cara@example.org")
        server.stop()
        assertTrue(api.getUserAccount() is ApiResult.NetworkError)
    }
}
