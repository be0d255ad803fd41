package com.mirodor.app.ui.onboarding.parentalconsent

import adapter.CallAdapterFactory
import android.app.Application
import android.os.Looper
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
import kotlin.coroutines.Continuation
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/** Job 7 (error path): a malformed card ZIP code is refused and gives no consent. The consent itself: ParentalConsentJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditCardVerificationViewModelTest {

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
        auth.createUserWithEmailAndPassword("parent@example.org", "secret-pass").result
        runBlocking {
            assertTrue(api.registerUserAccount(RegisterUserAccountRequest("Parent", "parent@example.org", "+15550100",
                null, null, "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    /** The account store as the screen uses it: it reloads the account from the server. */
    private fun accounts(): UserAccountRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, args ->
            check(method.name == "getUserAccount") { "not used by this screen: ${method.name}" }
            DeviceApi::class.java.getMethod("getUserAccount", Continuation::class.java).invoke(api, args[0])
        } as UserAccountRepository

    private fun verify(model: CreditCardVerificationViewModel, zip: String) {
        model.setZipCode(zip)
        model.verifyCreditCard()
        val deadline = System.currentTimeMillis() + 10_000
        while (model.isLoading.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun malformedZipCodeIsRefused() {
        val model = CreditCardVerificationViewModel(api, DispatcherProvider(), accounts())

        verify(model, "1234")
        assertEquals("Unable to verify zip code. Please try again", model.message.value)
        assertEquals(true, model.error.value)
        assertFalse(runBlocking { (api.getUserAccount() as ApiResult.Success).data.user.parentalConsent })
    }
}
