package com.mirodor.app.ui.onboarding.retailer

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.storedRows
import com.otaliastudios.cameraview.PictureResult
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Adding a tracker, from the app's start: a signed-in user with no tracker lands on the scan intro (the
 * dashboard sends such a user there), then scans or types the tracker's code, buys a subscription
 * or takes over another account's order. The store's checkout is a web page: the test plays its
 * part (the page's last address, and the paid tracker the store's backend adds to the account).
 */
class AddTrackerJobsTest : AddTrackerRun() {
    private val iccid = "8991101200003204510"

    @Test
    fun scannedCodeOfANewTrackerOpensTheCheckout() {
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", false)
        onScanIntro()
        // A phone with a camera (Robolectric's has none, and the screen then goes to typing the code).
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        click(R.id.button2)
        waitForDestination(R.id.scanBarcodeCameraFragment)
        // The camera view asks for the camera, which the app declares (an undeclared one is refused unasked).
        assertTrue(activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.contains(Manifest.permission.CAMERA))
        waitUntil("the camera asked for") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }

        val model = ViewModelProvider(fragment()).get(ScanBarcodeCameraViewModel::class.java)
        model.pictureCallback.onPictureTaken(picture(iccid))
        waitForDestination(R.id.addSubscriptionWebViewFragment)
        assertEquals(iccid, nav().currentBackStackEntry!!.arguments!!.getString("serialNumber"))
    }

    @Test
    fun shortOrUnknownSerialIsRefused() {
        onScanIntro()
        assertEquals(listOf("Enter code", "Scan code"), listOf(R.id.button1, R.id.button2).map { activity.findViewById<TextView>(it).text.toString() })
        click(R.id.button1)
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        assertEquals("Confirm", activity.findViewById<TextView>(R.id.confirmButton).text.toString())

        typeSerial("899110120000")
        assertFalse(activity.findViewById<View>(R.id.confirmButton).isEnabled)
        typeSerial("8991101200009999999")
        click(R.id.confirmButton)
        waitForDestination(R.id.somethingWentWrongFragment)
    }

    @Test
    fun paidTrackerIsActivatedAndGoesOnToPairing() {
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", false)
        typeSerialFromTheScanIntroAndConfirm(iccid)
        waitForDestination(R.id.addSubscriptionWebViewFragment)

        // The store's page is loaded for this user and tracker, and gets the user's ID token from the
        // app; when the purchase ends the page goes to its "done" step, which the app reads from the
        // web view's address.
        val web = activity.findViewById<WebView>(R.id.webview)
        val checkout = shadowOf(web).lastLoadedUrl
        assertTrue(checkout, checkout.contains("customer_email=robin%40example.org") && checkout.contains("iccid=$iccid"))
        val page = shadowOf(web).getJavascriptInterface("Android")
        val token = page.javaClass.getMethod("getUserToken").invoke(page) as String
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, AuthProjectStandIn.verifyIdToken(token))
        shadowOf(web).webViewClient.onPageStarted(web, "https://tracker.example/plans-mobile?step=done&plan_id=basic", null)
        idle()
        waitForDestination(R.id.activatingServiceFragment)
        val purchase = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name == "app_retail_checkout_complete" }
        assertEquals(iccid, purchase.params.getString("iccid"))

        // The store's backend puts the paid tracker on the account; the app's polling finds it.
        tracker("dev-1", "Kid", "CHILD")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitForDestination(R.id.mirodorPairingFragment)
        // The app keeps the paid tracker it found on the account.
        assertEquals(listOf(listOf(iccid)), storedRows("SELECT iccid FROM trackingDeviceData WHERE device_id = ?", "dev-1"))
    }

    @Test
    fun orderOfAnotherAccountIsTransferredWithTheCodeSent() {
        backend().provisionTracker("dev-1", iccid, iccid, "DARWIN", true)
        val sam = account("Sam Owner", "sam@example.org", "secret-pass", "+15550122")
        tracker("dev-1", "Kid", "CHILD")
        onScanIntro()
        click(R.id.button1)
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        // Nothing is sent before the button: no spinner on this screen nor on the next two.
        waitUntil("the serial screen") { fragment() is ScanBarcodeEntryFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progressBar).isShown)
        typeSerial(iccid)
        click(R.id.confirmButton)
        waitForDestination(R.id.orderTransferFragment)
        assertEquals("sa*@*******.*rg", nav().currentBackStackEntry!!.arguments!!.getString("maskedEmail"))
        waitUntil("the transfer screen") { fragment() is OrderTransferFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)

        click(R.id.button1)
        waitForDestination(R.id.orderTransferVerifyFragment)
        waitUntil("the code screen") { fragment() is OrderTransferVerifyFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)
        val code = backend().outbox(iccid)
        activity.findViewById<EditText>(R.id.verification_code_pin_entry).setText(code)
        idle()
        click(R.id.confirm_button)
        // The set-up manager opens the pairing flow.
        waitForDestination(R.id.mirodorPairingFragment)
        val user = call("GET", "get-user-account")["user"] as Map<*, *>
        assertEquals(1, (user["subscriptions"] as List<*>).size)
        // The order moved: its former owner no longer has it.
        assertEquals(emptyList<Any>(), backend().account(sam)!!["subscriptions"])
    }

    @Test
    fun serialSentWithNoConnectionAsksToCheckIt() {
        onScanIntro()
        click(R.id.button1)
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        typeSerial(iccid)
        // The phone has lost its connection: the lookup gets no answer (not an error answer).
        backend().stop()
        try {
            click(R.id.confirmButton)
            waitUntil("the check-internet message") { shows(activity.getString(R.string.check_internet_message)) }
            assertEquals(R.id.scanBarcodeEntryFragment2, destination())
        } finally {
            backend().start()
        }
    }

    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })

    /** A JPEG the camera hands over, showing the given QR code. */
    private fun picture(code: String): PictureResult {
        val size = 320
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
        for (y in 0 until size) for (x in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, jpeg)
        return PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }
}

/** The steps that the add-tracker job tests and their error-path tests share. */
abstract class AddTrackerRun : AppRun() {
    /** Taps the view with the given id and lets the app settle. */
    protected fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Types the given serial into the serial entry field and lets the app settle. */
    protected fun typeSerial(serial: String) {
        activity.findViewById<EditText>(R.id.serialNumberEditText).setText(serial)
        idle()
    }

    /** From the scan intro, opens the serial entry screen, types the given serial and taps confirm. */
    protected fun typeSerialFromTheScanIntroAndConfirm(serial: String) {
        onScanIntro()
        click(R.id.button1)
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        typeSerial(serial)
        click(R.id.confirmButton)
    }
}
