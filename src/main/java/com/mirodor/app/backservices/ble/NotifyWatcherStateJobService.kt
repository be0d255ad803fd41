/*
 * Runs every 45 minutes and reports the state of each BLE-connected device to the server. A run
 * takes the devices JioBluetoothManager reports as connected and starts location updates if there
 * are any. It then sends one notifyWatcherState request per device, with battery level, connection
 * state and charging flag. When the request stream completes or fails, finishJob queues the next
 * run and releases this one, so the chain keeps going. onStartJob returns true because the
 * requests finish after it returns.
 */
package com.mirodor.app.backservices.ble

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.mirodor.app.backend.servermodels.BleConnectedDevice
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import app.datasource.TrackingDevicesDataSource
import logging.Logger
import server.ServerRequestHandler
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

public class NotifyWatcherStateJobService : BaseWatcherJobService() {
    @Inject
    internal lateinit var jioBluetoothManager: JioBluetoothManager
    @Inject
    internal lateinit var mServerRequestHandler: ServerRequestHandler
    @Inject
    internal lateinit var connectionStateSource: TrackingDevicesDataSource
    @Inject
    internal lateinit var locationUpdatesHandler: LocationUpdatesHandler

    private var jobParameters: JobParameters? = null

    private fun buildWatcherStateRequest(device: BleConnectedDevice): Single<Response<Void>> {
        // A battery level that does not parse as an integer is sent as -1; for example, "85"
        // becomes 85 and an empty string becomes -1.
        val batteryLevel = try {
            device.batteryLevel.toInt()
        } catch (e: NumberFormatException) {
            -1
        }
        // The connection state comes from the manager's current view of the device, and an id it
        // does not know is reported as DISCONNECTED.
        val isDeviceConnectedToPhone = jioBluetoothManager.getDeviceById(device.deviceId)?.isConnected ?: false

        return mServerRequestHandler.notifyWatcherState(
            NotifyWatcherStateRequest(
            device_id = device.deviceId,
            batteryLevel = batteryLevel,
            connectionState = if (isDeviceConnectedToPhone) ServerRequestHandler.ConnectionState.CONNECTED.name else
                ServerRequestHandler.ConnectionState.DISCONNECTED.name,
            isCharging = device.isCharging
            )
        )
    }

    private fun finishJob() {
        // Schedule next job.
        NotifyWatcherStateJobService.scheduleJob(applicationContext)
        // Stop
        jobFinished(jobParameters, false)
    }

    private fun onRequestSuccess(response: Response<Void>) {
        // Do nothing
    }

    private fun logError(e: Throwable) {
        Logger.error(e)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.debug("!!! Running Notify Watcher State Job Service !!!")
        jobParameters = params

        // Start location updates while devices are connected.
        val connectedDevices = jioBluetoothManager.getConnectedDevices().toList()
        if (connectedDevices.isNotEmpty()) {
            locationUpdatesHandler.startLocationUpdates()
        }

        // An empty list completes at once, so finishJob still runs and reschedules. An error also
        // ends the stream through doOnTerminate, so finishJob runs for that run too.
        Observable.just(connectedDevices)
            .flatMapIterable { it }
            .flatMapSingle { buildWatcherStateRequest(it) }
            .doOnTerminate { finishJob() }
            .subscribe(
                { onRequestSuccess(it) },
                { logError(it) }
            )

        // Return true for async operation.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // Returning true asks the scheduler to retry this run if it is stopped before finishJob.
        return true
    }

    companion object NotifyWatcherScheduler {
        /**
         * Shared by scheduleJob and cancelJob, so each new schedule replaces the pending report
         * job.
         */
        private val JOB_ID = 1601

        // 45 minutes.
        private val BACKGROUND_INTERVAL_MS = 2700000L

        fun scheduleJob(context: Context) {
            val componentName = ComponentName(context, NotifyWatcherStateJobService::class.java)

            val builder = JobInfo.Builder(JOB_ID, componentName)
            builder.setMinimumLatency(BACKGROUND_INTERVAL_MS)

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }

        fun cancelJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(JOB_ID)
        }
    }
}
