/*
 * Reports the state of each connected tracker to the backend on a repeating schedule. schedule
 * enqueues a unique periodic request every 45 minutes, and cancelWork stops it by the same unique
 * name. On each run doWork takes the connected BLE devices, resets the background location trigger
 * if any are present, and then sends one notifyWatcherState request per device with its battery
 * level, connection state and charging flag.
 */
package com.mirodor.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.auth2.DeviceApi as JioApiService
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.location.triggers.BackgroundLocationUpdatesLocationTrigger as BackgroundLocationUpdates
import com.mirodor.app.backservices.location.triggers.LocationTrigger
import java.util.concurrent.TimeUnit

class NotifyWatcherStateWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val jioBluetoothManager: JioBluetoothManager,
    private val jioApiService: JioApiService,
    private val backgroundLocationUpdatesLocationTrigger: LocationTrigger
) :
    CoroutineWorker(
        appContext,
        workerParameters
    ) {

    companion object {
        fun schedule(context: Context) {


            // With a 10-minute flex, each run happens within the last 10 minutes of its 45-minute
            // period, for example between minutes 35 and 45.
            val galriVikRequest = PeriodicWorkRequestBuilder<NotifyWatcherStateWorker>(
                45, TimeUnit.MINUTES,
                10, TimeUnit.MINUTES
            ).build()

            // REPLACE cancels any pending request under this name and starts a fresh period, so
            // each call to schedule restarts the 45-minute timing.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "notifywatcherstate",
                ExistingPeriodicWorkPolicy.REPLACE,
                galriVikRequest
            )
        }

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("notifywatcherstate")
        }
    }

    override suspend fun doWork(): Result {
        timber.log.Timber.d("Notify watcher state running")
        val connectedDevices = jioBluetoothManager.getConnectedBleDevices().toList()
        // The cast requires the injected LocationTrigger to be a
        // BackgroundLocationUpdatesLocationTrigger, otherwise it throws ClassCastException and the
        // run fails before anything is reported.
        if (connectedDevices.isNotEmpty())
            (backgroundLocationUpdatesLocationTrigger as BackgroundLocationUpdates).reset()
        connectedDevices.forEach { trackerDevice ->
            val batteryLevel = try {
                // A numeric string such as "85" is sent as 85, and non-numeric text is sent as -1.
                trackerDevice.batteryLevel.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
            // Connection state is looked up again by device id, and a device the manager no longer
            // returns counts as disconnected.
            val deviceIsConnected =
                jioBluetoothManager.getConnectedDevice(trackerDevice.deviceId)?.isConnected ?: false

            // An exception from this call is not caught, so it ends the run and skips the
            // remaining devices.
            jioApiService.notifyWatcherState(
                NotifyWatcherStateRequest(
                    trackerDevice.deviceId,
                    batteryLevel,
                    if (deviceIsConnected) "CONNECTED" else "DISCONNECTED",
                    trackerDevice.isCharging
                )
            )
        }


        // The run reports success whenever it reaches here, including when no devices were
        // connected.
        return Result.success()

    }
}
