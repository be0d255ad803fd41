/*
 * A WorkManager job that, when the wear-reminder flag is on, sets up the first-time wear reminder
 * notifications and finishes with that call's outcome. When the flag is off it succeeds without
 * doing anything. Its constructor takes handler dependencies, so WorkManager's default reflective
 * factory cannot build it and a custom WorkerFactory is needed.
 */
package com.mirodor.app.workers

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import featureflags.FeatureFlagHandler
import remoteconfig.RemoteConfigKey as FeatureFlags

import wl.WearReminderHandler

class InitialWearReminderWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val wearReminderHandler: WearReminderHandler,
    private val featureFlagHandler: FeatureFlagHandler
) : RxWorker(appContext, workerParameters) {
    override fun createWork(): Single<Result> {
        Timber.d("Running Initial Wear Reminder Worker")
        // Bridges the handler's Rx completion into the worker's Single. The result is emitted from
        // inside the subscribe callbacks, not returned directly.
        return Single.create { emitter ->
            if (featureFlagHandler.getBoolean(FeatureFlags.WearReminder)) {
                // The set-up runs on the IO scheduler, and its callbacks, which complete the
                // emitter, are delivered on the main thread.
                wearReminderHandler.setUpFirstTimeWearReminderNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            emitter.onSuccess(Result.success())
                        },
                        {
                            // The error is passed on, so RxWorker ends this run as failed instead
                            // of retrying it.
                            emitter.onError(it)
                        }
                    )
            } else {
                Timber.d("Wear reminder not enabled in remote config")
                // A disabled flag counts as success so the unique work finishes cleanly.
                emitter.onSuccess(Result.success())
            }
        }
    }

    companion object {
        /**
         * Runs the first-time set-up once at each app start (a run still waiting is kept); trackers
         * that already have a reminder are left as they are.
         */
        fun schedule(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork("initial_wear_reminder",
                ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(InitialWearReminderWorker::class.java))
        }
    }
}
