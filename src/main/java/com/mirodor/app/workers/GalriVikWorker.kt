/*
 * Keeps the trusted places in sync once a day in the background. schedule enqueues a unique
 * periodic request that runs daily, only while a network connection is available. doWork calls the
 * repository's fetchPlaces on the IO dispatcher and reports success or failure to WorkManager. The
 * worker takes a repository in its constructor, so WorkManager's default reflective factory cannot
 * build it and a custom WorkerFactory must supply that argument.
 */
package com.mirodor.app.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import java.util.concurrent.TimeUnit

class GalriVikWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val galriVikRepository: TrustedPlacesRepository,

    ) :
    CoroutineWorker(appContext, workerParameters) {
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    companion object {
        fun schedule(context: Context) {
            timber.log.Timber.d("Scheduling trusted places worker")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The one-day period is the interval between runs, and the tag is the same string used
            // as the unique work name.
            val galriVikRequest =
                PeriodicWorkRequestBuilder<GalriVikWorker>(1, TimeUnit.DAYS)
                    .addTag("update_trusted_places_tag")
                    .setConstraints(constraints)
                    .build()

            // KEEP leaves an already enqueued request untouched, so calling schedule on every
            // start does not reset the daily period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "update_trusted_places_tag",
                ExistingPeriodicWorkPolicy.KEEP,
                galriVikRequest
            )
        }
    }

    /**
     * doWork runs on the dispatcher from Dispatchers.IO instead of the CoroutineWorker default.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = coroutineDispatcher

    override suspend fun doWork(): Result = coroutineScope {
        try {
            //Sync trusted places
            galriVikRepository.fetchPlaces()
            return@coroutineScope Result.success()
        } catch (ex: Exception) {
            // Any exception from fetchPlaces ends this run as failed rather than retried, and the
            // periodic request runs again at its next interval.
            return@coroutineScope Result.failure()
        }
    }
}
