/*
 * Uploads the device's Firebase messaging token to the backend from a JobScheduler job. The
 * companion schedules either a one-off run or a persisted twelve-hour periodic run. onStartJob
 * pulls its dependencies from the Hilt singleton graph, asks Firebase for the current token and
 * hands it to TokenRefreshCallback. The callback sends the token only for a logged-in user with a
 * known phone account id, and only when the token changed or is a day old, and then stores the
 * sent token and its time in AppPreferences. Every branch ends by calling jobFinished, because
 * onStartJob reports the work as still running.
 */
package com.mirodor.app.backservices

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.auth2.DeviceApi
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.backend.servermodels.RefreshFCMToken
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.settings.AppPreferences
import app.repository.UserAccountRepository
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class FCMTokenRefreshJobService : JobService() {

    /**
     * The service has no injected fields, so it fetches its dependencies through this entry point
     * on the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FCMTokenRefreshEntryPoint {
        fun getApiService(): DeviceApi
        fun getUserStorage(): UserAccountRepository
        fun getTokenPrefs(): AppPreferences
        fun getCoroutineScope(): CoroutineScope
    }

    override fun onStartJob(params: JobParameters?): Boolean {

        val entryPoint = EntryPoints.get(applicationContext, FCMTokenRefreshEntryPoint::class.java)
        timber.log.Timber.d("FCM Token Refresh Job Service has started!")

        val userStorage = entryPoint.getUserStorage()
        val tokenPrefs = entryPoint.getTokenPrefs()
        val coroutineScope = entryPoint.getCoroutineScope()
        val apiService = entryPoint.getApiService()


        // Get the FCM Token and store it
        val callback = TokenRefreshCallback(userStorage, tokenPrefs, this, params, coroutineScope, apiService)

        // The token arrives asynchronously. A failure ends the job without rescheduling, while a
        // success lets the callback decide what to do.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { callback(it) }
            .addOnFailureListener { onUploadFailure(this, params, it) }

        // Returning true tells the scheduler that the work continues after this return, so the job
        // stays held until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        timber.log.Timber.d("FCMTokenRefresh Job Stopped")
        // Returning true asks the scheduler to retry a job that was stopped before it finished.
        return true
    }

    companion object {

        fun scheduleOneTime(context: Context) {
            val serviceComponent = ComponentName(context, FCMTokenRefreshJobService::class.java)
            // Job id 1305 differs from the periodic job's 1304, so the two never replace each
            // other, while scheduling 1305 again replaces a pending one-off run. The job waits at
            // least 8,000 ms and needs some network.
            val builder = JobInfo.Builder(1305, serviceComponent).setMinimumLatency(8_000L)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder.build())
        }

        fun schedulePeriodic(context: Context) {
            val serviceComponent = ComponentName(context, FCMTokenRefreshJobService::class.java)
            val builder = JobInfo.Builder(1304, serviceComponent)
                .setPeriodic(12 * 60 * 60 * 1000L)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            builder.setPersisted(true)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder.build())
        }

        private fun onUploadFailure(service: FCMTokenRefreshJobService, jobParams: JobParameters?, e: Exception) {
            timber.log.Timber.i("Uploading FCM token failed !!!")
            service.jobFinished(jobParams, false)
        }
    }

    /**
     * Implemented as a (String) -> Unit so it can go straight into the success listener. It holds
     * the service and the job params so that it can end the job itself on every path.
     */
    private class TokenRefreshCallback(
        private val userStorage: UserAccountRepository,
        private val tokenPrefs: AppPreferences,
        private val service: FCMTokenRefreshJobService,
        private val jobParams: JobParameters?,
        private val coroutineScope: CoroutineScope,
        private val apiService: DeviceApi
    ) : (String) -> Unit {

        override fun invoke(refreshToken: String) {
            val user = userStorage.user
            val phoneAccountId = tokenPrefs.phoneAccountId
            //if we have logged in user and sync'd phoneAccountId with server, go ahead and send the fcm token
            if (user != null && phoneAccountId.isNotEmpty()) {
                val lastSavedToken = tokenPrefs.getFcmToken()
                val tokenSentTime = tokenPrefs.getFcmTokenSentTime()
                // For example, a token sent 25 hours ago gives a timeDiff of 90,000,000, which is
                // past the 86,400,000 threshold, so the token is resent even if it is unchanged.
                val timeDiff = System.currentTimeMillis() - tokenSentTime
                val timeDiffThreshold = 24 * 60 * 60 * 1000L // 24 hrs

                //Refresh the token only if it changed, if it's been >= set time interval (in millis) or if it's the first time
                if (timeDiff >= timeDiffThreshold || lastSavedToken != refreshToken || tokenSentTime == 0L) {

                    // The network call runs on IO in the injected scope, so invoke returns at once
                    // while the job stays open.
                    coroutineScope.launch(Dispatchers.IO) {
                        // The Joda pattern ZZ prints the UTC offset with a colon, such as +05:30,
                        // and this is sent as the device's time zone.
                        val currentFormattedDate =
                            DateTimeFormat.forPattern("ZZ").print(DateTime.now())

                        try {
                            val refreshFCMRequest =
                                RefreshFCMToken(
                                    phoneAccountId, refreshToken,
                                    "Android", Locale.getDefault().language,
                                    currentFormattedDate
                                )

                            val refreshFCMTokenApiResponse = apiService.refreshFcmToken(refreshFCMRequest)
                            if (refreshFCMTokenApiResponse.isSuccessful) {
                                timber.log.Timber.d("Uploading FCM token completed.")
                                // The token and its time are stored only after a successful reply,
                                // so a failed upload keeps the old values and a later run sends
                                // the token again.
                                tokenPrefs.saveFcmToken(refreshToken)
                                tokenPrefs.saveFcmTokenSentTime(System.currentTimeMillis())
                                service.jobFinished(jobParams, false)
                            } else {
                                timber.log.Timber.i(refreshFCMTokenApiResponse.message())
                                // Passing true asks the scheduler to reschedule with backoff, both
                                // for an unsuccessful reply and for a thrown exception.
                                service.jobFinished(jobParams, true)
                            }

                        } catch (e: Exception) {
                            timber.log.Timber.e(e)
                            service.jobFinished(jobParams, true)
                        }
                    }

                } else {
                    timber.log.Timber.i("Not updating fcm token since the same.")
                    service.jobFinished(jobParams, false)
                }

            } else {//Currently not logged in, no need to send the token right now
                timber.log.Timber.i("Can't send FCM token refresh now, some params missing " +
                        "[phoneAccId=$phoneAccountId, refreshedToken=$refreshToken]")
                service.jobFinished(jobParams, false)
            }
        }
    }
}
