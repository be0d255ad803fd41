package com.mirodor.app

import android.Manifest
import android.app.job.JobScheduler
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel
import com.otaliastudios.cameraview.PictureResult
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The parts of the libraries the app's jobs run through, as Android finds them: only in the app's
 * manifest (the build merges no library manifest). Android refuses what the manifest does not name,
 * where Robolectric lets it pass; each test asks the way Android does.
 */
class RegistrationJobsTest : AppRun() {

    /**
     * The start schedules the trusted-place refresh, the user-properties job and
     * the token job with the system's job scheduler. Android takes a job only for a service the app
     * declares and that only the system may bind (else schedule() throws and WorkManager's work
     * runs only while the process lives).
     */
    @Test
    fun theStartsScheduledJobsRunInDeclaredServices() {
        val app = RuntimeEnvironment.getApplication()
        val scheduler = app.getSystemService(JobScheduler::class.java)
        waitUntil("the start's WorkManager jobs") { scheduler.allPendingJobs.count { it.service.className.startsWith("androidx.work.") } >= 2 }

        for (job in scheduler.allPendingJobs) {
            val service = app.packageManager.getServiceInfo(job.service, 0)
            assertEquals(job.service.className, Manifest.permission.BIND_JOB_SERVICE, service.permission)
        }
    }

    /** The Google sign-in intent opens Play services' sign-in hub, an activity in the app's own package. */
    @Test
    fun googleSignInOpensTheSignInHub() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        signedOut()
        launch()
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        activity.findViewById<View>(R.id.google_button).performClick()
        idle()

        val hub = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            activity.packageManager.resolveActivity(hub, 0)!!.activityInfo.name)
    }

    /** A code the scan screen reads buzzes the phone; Android lets only an app that declares VIBRATE buzz (else it throws). */
    @Test
    fun aReadCodeBuzzesWithADeclaredPermission() {
        onScanIntro()
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        activity.findViewById<View>(R.id.button2).performClick()
        waitForDestination(R.id.scanBarcodeCameraFragment)

        val model = ViewModelProvider(fragment()!!)[ScanBarcodeCameraViewModel::class.java]
        model.pictureCallback.onPictureTaken(qrPicture("8991101200003204510"))
        waitUntil("the buzz of a read code") { shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds == 300L }
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.contains(Manifest.permission.VIBRATE))
    }

    /** What the camera view hands over when it takes a picture of this QR code. */
    private fun qrPicture(code: String): PictureResult {
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 320, 320)
        val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        for (y in 0 until 320) for (x in 0 until 320) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, jpeg)
        return PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
    }
}
