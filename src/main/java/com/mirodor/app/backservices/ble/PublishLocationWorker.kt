/*
 * Runs as a WorkManager job that sends one location report with the phone's battery level to the
 * server. It does so only when no tracking devices are connected, fine location permission is
 * granted and a user account exists. createWork checks those conditions and returns an immediate
 * failure when any one fails. Otherwise it creates a Single whose emitter passes through
 * requestLocation and handleLocationResult, then to onPublishSuccess or onPublishError, each of
 * which completes it once. buildWorkRequest produces the one-time request that schedules this
 * worker.
 */
package com.mirodor.app.backservices.ble

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Task
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import server.ServerRequestHandler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.repository.UserAccountRepository
import app.settings.AppPreferences as SharedPrefsStorage
import java.util.concurrent.TimeUnit
import retrofit2.Response
import timber.log.Timber
import app.location2.LocationProvider
import app.datasource.TrackingDevicesDataSource
import devices.DeviceType
class PublishLocationWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val mServerRequestHandler: ServerRequestHandler,
    private val mTrackingDevicesDataSource: TrackingDevicesDataSource,
    private val mUserAccountRepository: UserAccountRepository,
    private val mLocationProvider: LocationProvider,
    private val sharedPrefsStorage: SharedPrefsStorage
) : RxWorker(appContext, workerParameters) {

    /**
     * Turns a server error into a failed work result, so the Single returned by createWork still
     * completes.
     */
    private fun onPublishError(emitter: SingleEmitter<Result>, throwable: Throwable) {
        Timber.e(throwable)
        Timber.e("Error publishing one shot location")
        emitter.onSuccess(Result.failure())
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation(emitter: SingleEmitter<Result>) {
        // The callback receives a Task and forwards it with the same emitter, so the Single stays
        // pending until handleLocationResult completes it.
        mLocationProvider.getLastKnownLocation {
            handleLocationResult(emitter, it)
        }
    }

    private fun handleLocationResult(
        emitter: SingleEmitter<Result>,
        task: Task<Location>
    ) {
        // Both checks guard the non-null assertions on task.result below. A failed task or a
        // missing location ends the work as failed without any server call.
        if (task.isSuccessful && task.result != null) {
            val bManager =
                applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Capacity is the remaining charge in percent, sent as text; for example, 87 becomes
            // "87".
            val batteryLevel = bManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
            // The request is sent asynchronously, and the emitter is completed from the subscribe
            // callbacks rather than here.
            mServerRequestHandler
                .postPublishLocation(
                    PublishLocationRequest(
                        mUserAccountRepository.userAccount!!.phoneNumber,
                        batteryLevel,
                        task.result!!.latitude,
                        task.result!!.longitude,
                        task.result!!.accuracy,
                        sharedPrefsStorage.phoneAccountId,
                        DeviceType.PHONE,
                        System.currentTimeMillis(),
                        null,
                        null
                    )
                ).subscribe(
                    { onPublishSuccess(emitter, it) }
                ) { onPublishError(emitter, it) }
        } else {
            Timber.e("Unable to get location. Not sending location report")
            emitter.onSuccess(Result.failure())
        }
    }

    private fun onPublishSuccess(emitter: SingleEmitter<Result>, response: Response<*>) {
        Timber.d("Successfully send one shot location report")
        emitter.onSuccess(Result.success())
    }

    @SuppressLint("MissingPermission")
    override fun createWork(): Single<Result> {
        Timber.d("!!! Running Publish Location Worker!!!")
        // Location is published only when the connected device list is empty. With any connected
        // device, the code skips this block and reaches the failure at the end.
        if (mTrackingDevicesDataSource.getConnectedDevices().isEmpty()) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Timber.e("No location permissions")
                return Single.just(Result.failure())
            }
            return if (mUserAccountRepository.userAccount == null) {
                Single.just(Result.failure())
            } else {
                // Single.create defers the location request until WorkManager subscribes to the
                // returned Single.
                Single.create<Result> { emitter ->
                    requestLocation(emitter)
                }
            }
        }
        Timber.e("Jio Service is running or list is not empty")
        Timber.e("Connected devices list: ${mTrackingDevicesDataSource.getConnectedDevices()}")
        return Single.just(Result.failure())
    }

    companion object {

        /**
         * Builds a one-time request that waits for a connected network, starts after a one-second
         * delay and uses exponential backoff starting at 30 seconds.
         */
        fun buildWorkRequest(): WorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequest.Builder(PublishLocationWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30_000, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()
        }
    }
}
