package com.mirodor.app.ui.account.buyitnow

import adapter.CallAdapterFactory
import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsDispatcher
import app.auth.NetworkAvailabilityHandlerFlow
import app.auth2.DeviceApi
import app.network.BackendUrl
import app.repository.UserAccountRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Job 54: buying a tracker opens the shop only for a paid account; a new account is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyItNowViewModelTest {

    private lateinit var server: BackendServer
    private lateinit var api: DeviceApi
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
        auth.createUserWithEmailAndPassword("buyer@example.org", "secret-pass").result
        runBlocking {
            assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Ana Lopez", "buyer@example.org", "+15550100",
                null, null, "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    /** The account store as the screen uses it: the signed-in user as the server has it. */
    private fun accounts(): UserAccountRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
            check(method.name == "getUser") { "not used by this screen: ${method.name}" }
            runBlocking { (api.getUserAccount() as ApiResult.Success).data.user }
        } as UserAccountRepository

    @Test
    fun newAccountWithoutAPlanIsNotEligibleToBuy() {
        val app = RuntimeEnvironment.getApplication()
        val model = BuyItNowViewModel(accounts(), NetworkAvailabilityHandlerFlow(app, MainScope()), DispatcherProvider(),
            AnalyticsDispatcher(listOf(), listOf(), false, app), auth)
        shadowOf(Looper.getMainLooper()).idle()

        model.startCheckout(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BuyItNowViewModel.CheckoutState.NotEligible, model.navigationEvents.value?.peekContent())
        assertNull(model.urlEvents.value)
    }
}
