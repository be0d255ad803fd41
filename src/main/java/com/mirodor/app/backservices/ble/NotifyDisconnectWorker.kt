/*
 * Reports to the backend that a watched device has disconnected, as a one-time WorkManager job.
 * createRequest packs the device id into the input data and sets a network requirement, a
 * 10-second start delay and exponential backoff from 30 seconds. doWork reads that id back, skips
 * devices still in the tracking data source, then calls notifyWatcherState and maps the API result
 * to success, retry or failure.
 */
package com.mirodor.app.backservices.ble

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import network.ApiResult
import logging.Logger
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import java.util.concurrent.TimeUnit

/**
 * WorkManager's default factory only passes a Context and WorkerParameters, so a custom factory
 * must supply the two extra constructor arguments.
 */
class NotifyDisconnectWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val jioApiService: DeviceApi,
    private val mTrackingDevicesDataSource: TrackingDevicesDataSource
) :
    CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        Logger.appLogger.info("!!! Running Notify Disconnect Worker!!!")
        // The key must match the one written in createRequest. A missing id fails without retry.
        val deviceId = inputData.getString("com.mirodor.app.EXTRA_DEVICE_ID") ?: return Result.failure()
        // A device still listed as tracked gets no disconnect event, and failure ends the job
        // without retrying.
        if (mTrackingDevicesDataSource.getDeviceIds().contains(deviceId))
            return Result.failure()
        return when (
            jioApiService.notifyWatcherState(
                NotifyWatcherStateRequest(deviceId, -1, "DISCONNECTED", false)
            )
        ) {
            is ApiResult.Success -> {
                Logger.appLogger.info("Successfully sent watcher disconnect event for $deviceId")
                Result.success()
            }
            is ApiResult.NetworkError -> Result.retry()
            else -> {
                Logger.appLogger.warn("Unable to send watcher disconnect for $deviceId. NOT scheduling retry")
                Result.failure()
            }
        }
    }

    companion object {
        fun createRequest(deviceId: String): WorkRequest {
            val deviceData = workDataOf("com.mirodor.app.EXTRA_DEVICE_ID" to deviceId)
            // Holds the job, including any retries, until a network connection is available.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            return OneTimeWorkRequestBuilder<NotifyDisconnectWorker>().setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000L,
                TimeUnit.MILLISECONDS
            ).setInputData(deviceData).setConstraints(constraints).setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        }
    }
}
