/*
 * Drives the scan view model's picture callback with camera results built in memory, against a
 * backend rule where setUp signs a user up and provisions one tracker. Each test gets a fresh
 * model from model(), which wires in a repository proxy, the rule's API and accounts, and a quiet
 * analytics handler. picture() draws a QR code on a white bitmap, turns it into JPEG bytes and
 * wraps those in a PictureResult by reflection. waitForState then polls the model's live state
 * until an event appears or the time runs out.
 */
package com.mirodor.app.ui.onboarding.retailer

import analytics.AnalyticsHandler
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.repository.TrackingDeviceRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mirodor.app.BackendRule
import com.mirodor.app.idle
import com.mirodor.app.quiet
import com.otaliastudios.cameraview.PictureResult
import dispatchers.DispatcherProvider
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The scan screen's error paths (the scan's main path runs from the app's start in AddTrackerJobsTest): a
 * picture with no code is ignored, and a code the backend does not know is a server error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanBarcodeCameraViewModelTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Fails the test at once unless sign-up returns a success, so the state checks never run
        // against a backend with no signed-in user.
        assertTrue(backend.signUp("Parent", "parent@example.org") is ApiResult.Success)
        // Registers one known tracker, so any other code scanned later is one the backend does not
        // know.
        backend.server.provisionTracker("dev-1", "8991101200003204510", "8991101200003204510", "DARWIN", false)
    }

    private fun model(): ScanBarcodeCameraViewModel {
        // A dynamic proxy implements the repository interface, and every call returns an empty
        // list whatever the method or its arguments.
        val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, _, _ ->
            emptyList<Any>()
        } as TrackingDeviceRepository
        return ScanBarcodeCameraViewModel(devices, backend.api, DispatcherProvider(), backend.accounts(), quiet<AnalyticsHandler>())
    }

    /** A JPEG the camera hands over, showing the given QR code (or a blank card). */
    private fun picture(code: String?): PictureResult {
        // The code is drawn at 320 by 320 pixels and fills the whole bitmap.
        val size = 320
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (code != null) {
            // The returned matrix has the requested size, and each set module becomes a black
            // pixel. A null code skips this step and leaves a plain white card.
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
            for (y in 0 until size) for (x in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // Compresses at quality 95 to the JPEG bytes that the result's data field carries.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        // The nested Stub class is loaded by its binary name and filled through its public data
        // field. It is then passed to PictureResult's declared constructor, and both constructors
        // are made accessible first.
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, jpeg)
        return PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }

    private fun waitForState(model: ScanBarcodeCameraViewModel): ScanBarcodeCameraViewModel.ScanState? {
        // Polls every 20 ms, running pending work with idle(), for up to 20 seconds. On timeout it
        // returns null rather than failing.
        val deadline = System.currentTimeMillis() + 20_000
        while (model.liveStateEvent.value == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        return model.liveStateEvent.value?.peekContent()
    }

    @Test
    fun pictureWithoutACodeIsIgnoredAndAnUnknownCodeIsAServerError() {
        val blank = model()
        // Nothing waits on this picture here; its outcome is checked only after the unknown code's
        // state has arrived.
        blank.pictureCallback.onPictureTaken(picture(null))

        val unknown = model()
        unknown.pictureCallback.onPictureTaken(picture("8991101200009999999"))
        assertTrue(waitForState(unknown) is ScanBarcodeCameraViewModel.ScanState.ServerError)
        // The scanner reads pictures one at a time, in order: the blank one's answer came first.
        assertNull(blank.liveStateEvent.value)
        assertEquals("", blank.serialNumber)
    }
}
