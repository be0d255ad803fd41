/*
 * Sends a single location report for the signed-in user when no tracking devices are connected,
 * and maps the outcome onto WorkManager results. The checks run in a fixed order: connected
 * devices, fine-location permission, signed-in user, then last known location. Only after all of
 * them pass does it read the battery level, build the request and call publishLocation once.
 */
package com.mirodor.app.backservices.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.location2.LocationProvider
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import network.ApiResult
import devices.DeviceType
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import logging.Logger

class PublishLocationWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val jioApiService: DeviceApi,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val userAccountRepository: UserAccountRepository,
    private val locationProvider: LocationProvider,
    private val sharedPrefsStorage: AppPreferences,
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        Logger.debug("!!! Running Publish Location Worker!!!")

        // if Jio devices are connected to the phone, we don't need to send one shot location update
        if (trackingDevicesDataSource.getConnectedDevices().isNotEmpty()) {
            Logger.error("Jio Service is running or list is not empty")
            Logger.error("Connected devices list: ${trackingDevicesDataSource.getConnectedDevices()}")
            // Success rather than retry ends this run without sending anything, because connected
            // devices already make one-shot reports unnecessary.
            return Result.success()
        }

        // check permissions
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Logger.error("No location permissions")
            // Failure is final for this run; WorkManager does not retry it, even if permission is
            // granted later.
            return Result.failure()
        }

        // The request needs the user's phone number, so there is nothing to publish without a
        // user. getUser is read again when the request is built, and the !! there relies on it
        // still being non-null.
        if (userAccountRepository.getUser() == null) {
            return Result.failure()
        }

        val lastKnownLocation = locationProvider.getLastKnownLocation()
        // Retry is the only non-final outcome, so WorkManager reruns the worker later with its
        // backoff.
        if (lastKnownLocation == null) {
            // No location available yet, retry later.
            return Result.retry()
        }

        val batteryManager =
            applicationContext
                .getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // The capacity property is the remaining charge as a whole-number percentage, sent as
        // text; for example 57 becomes "57".
        val batteryLevel = batteryManager
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            .toString()

        // Arguments are positional, so their order must match PublishLocationRequest's
        // constructor. The timestamp is the moment of sending, not the time the location was
        // fixed.
        val request = PublishLocationRequest(
            userAccountRepository.getUser()!!.phoneNumber,
            batteryLevel,
            lastKnownLocation.latitude,
            lastKnownLocation.longitude,
            lastKnownLocation.accuracy,
            sharedPrefsStorage.phoneAccountId,
            DeviceType.PHONE,
            System.currentTimeMillis(),
            null,
            null
        )

        val response = jioApiService.publishLocation(request)
        // Any result other than Success, including network errors, maps to a final failure instead
        // of a retry.
        return if (response is ApiResult.Success) {
            Logger.debug("Successfully send one shot location report")
            Result.success()
        } else {
            Logger.error("Error publishing one shot location")
            Result.failure()
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 8
    }
}
