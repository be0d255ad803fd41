package com.mirodor.app.workers

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.AppRun
import com.mirodor.app.backservices.FCMTokenRefreshJobService
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * From the app's start, the system's broadcasts as Android sends them to the manifest's receivers:
 * after a boot the background scan job is queued again; after an app update the token job sends the
 * FCM token again.
 */
class BootAndUpdateJobsTest : AppRun() {
    private val app = RuntimeEnvironment.getApplication()
    private val entry get() = EntryPoints.get(app, FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint::class.java)

    @After
    fun cancelWork() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun aBootQueuesTheBackgroundScanAgain() {
        val workManager = WorkManager.getInstance(app)
        val chain = { workManager.getWorkInfosForUniqueWork("bluetoothWorker").get() }
        // The phone goes off: the scan job the app's start queued is gone.
        workManager.cancelAllWork().result.get()
        runUntil("the start's scan job cancelled") { chain().all { it.state == WorkInfo.State.CANCELLED } }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        runUntil("the scan job queued again") { chain().any { it.state != WorkInfo.State.CANCELLED } }
    }

    @Test
    fun anUpdateHasTheTokenSentAgain() {
        account("Dana", "dana@example.org", "secret-pass", "+15550100")
        runBlocking { entry.getUserStorage().getUserAccount() }
        val token = FirebaseMessaging.getInstance().token.result
        val service = Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get()
        val prefs = entry.getTokenPrefs()
        service.onStartJob(null)
        runUntil("the token sent") { prefs.getFcmTokenSentTime() != 0L }
        val firstSent = prefs.getFcmTokenSentTime()

        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        runUntil("the sent token forgotten") { prefs.getFcmTokenSentTime() == 0L }
        service.onStartJob(null)

        runUntil("the token sent again") { prefs.getFcmTokenSentTime() > firstSent }
        assertEquals(token, prefs.getFcmToken())
        assertEquals(token, backend().phone("a1b2c3d4e5f60718")!!["fcm_token"])
    }
}
