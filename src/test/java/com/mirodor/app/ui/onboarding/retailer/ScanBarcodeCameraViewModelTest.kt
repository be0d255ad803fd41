package com.mirodor.app.ui.onboarding.retailer

import adapter.CallAdapterFactory
import analytics.AnalyticsHandler
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.auth2.DeviceApi
import app.network.BackendUrl
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.otaliastudios.cameraview.PictureResult
import com.squareup.moshi.Moshi
import dispatchers.DispatcherProvider
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * The scan screen's error paths (job 11's main path runs from the app's start in AddTrackerJobsTest): a
 * picture with no code is ignored, and a code the backend does not know is a server error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanBarcodeCameraViewModelTest {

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
        server.provisionTracker("dev-1", "8991101200003204510", "8991101200003204510", "DARWIN", false)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    private fun model(): ScanBarcodeCameraViewModel {
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, args ->
            check(method.name == "getUserAccount") { "not used by this screen: ${method.name}" }
            DeviceApi::class.java.getMethod("getUserAccount", Continuation::class.java).invoke(api, args[0])
        } as UserAccountRepository
        val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, _, _ ->
            emptyList<Any>()
        } as TrackingDeviceRepository
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, _, _ -> null } as AnalyticsHandler
        return ScanBarcodeCameraViewModel(devices, api, DispatcherProvider(), accounts, analytics)
    }

    /** A JPEG the camera hands over, showing the given QR code (or a blank card). */
    private fun picture(code: String?): PictureResult {
        val size = 320
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (code != null) {
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
            for (y in 0 until size) for (x in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, jpeg)
        return PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }

    private fun waitForState(model: ScanBarcodeCameraViewModel): ScanBarcodeCameraViewModel.ScanState? {
        val deadline = System.currentTimeMillis() + 10_000
        while (model.liveStateEvent.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.liveStateEvent.value?.peekContent()
    }

    @Test
    fun pictureWithoutACodeIsIgnoredAndAnUnknownCodeIsAServerError() {
        val blank = model()
        blank.pictureCallback.onPictureTaken(picture(null))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(blank.liveStateEvent.value)
        assertEquals("", blank.serialNumber)

        val unknown = model()
        unknown.pictureCallback.onPictureTaken(picture("8991101200009999999"))
        assertTrue(waitForState(unknown) is ScanBarcodeCameraViewModel.ScanState.ServerError)
    }
}
