package com.mirodor.app.backservices

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mirodor.app.AppRun
import com.mirodor.app.backservices.ble.NotifyDisconnectWorker
import kotlinx.coroutines.runBlocking
import network.ApiResult
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The background jobs' error paths as the app's WorkManager (its configuration and worker factory)
 * runs them: the disconnect report asks to be retried when the backend gets no answer, and gives
 * up when the backend refuses it (a tracker the account does not know); the token job, with no
 * answer, keeps the token unsent and asks the scheduler to run it again.
 */
class BackgroundErrorJobsTest : AppRun() {
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var entry: FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint

    @Before
    fun signIn() {
        entry = EntryPoints.get(app, FCMTokenRefreshJobService.FCMTokenRefreshEntryPoint::class.java)
        account("Dana", "dana@example.org", "secret-pass", "+15550100")
        tracker("tracker-1", "Kid", "CHILD")
        runBlocking { assertTrue(entry.getUserStorage().getUserAccount() is ApiResult.Success) }
    }

    @After
    fun cancelWork() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    /** Enqueues the disconnect report for the tracker; returns its id. */
    private fun reportDisconnect(deviceId: String): UUID {
        val request = OneTimeWorkRequest.Builder(NotifyDisconnectWorker::class.java)
            .setInputData(workDataOf("com.mirodor.app.EXTRA_DEVICE_ID" to deviceId)).build()
        WorkManager.getInstance(app).enqueue(request).result.get()
        return request.id
    }

    /** The job's state once it ended or was put back to be run again (a run counts as it starts). */
    private fun infoOnceRun(id: UUID): WorkInfo {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            val info = WorkManager.getInstance(app).getWorkInfoById(id).get()!!
            val retried = info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount >= 1 || info.runAttemptCount >= 2
            if (info.state.isFinished || retried) return info
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for the job to run")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun disconnectReportRetriesWithNoAnswerAndGivesUpOnARefusal() {
        backend().stop()
        val unanswered = try {
            infoOnceRun(reportDisconnect("tracker-1"))
        } finally {
            backend().start()
        }
        // Put back to be run again, not ended.
        assertTrue(unanswered.toString(), !unanswered.state.isFinished)

        assertEquals(WorkInfo.State.FAILED, infoOnceRun(reportDisconnect("tracker-9")).state)
    }

    @Test
    fun tokenJobWithNoAnswerAsksToRunAgain() {
        val token = FirebaseMessaging.getInstance().token.result
        val service = Robolectric.buildService(FCMTokenRefreshJobService::class.java).create().get()
        backend().stop()
        try {
            service.onStartJob(null)
            val deadline = System.currentTimeMillis() + 60_000
            while (!shadowOf(service).isJobFinished) {
                if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for the job to end")
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            backend().start()
        }
        assertTrue(shadowOf(service).isRescheduleNeeded)
        assertFalse(token == entry.getTokenPrefs().getFcmToken())
        assertEquals(0L, entry.getTokenPrefs().getFcmTokenSentTime())
    }
}
