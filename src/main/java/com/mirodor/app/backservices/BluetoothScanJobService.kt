/*
 * Checks on a fixed period that the main background service is alive, restarting it when the app's
 * settings say it should be running. Each run first sends an in-app broadcast asking for a BLE
 * scan. If JioService is not running but preferences say it should be, the job records a remote
 * error event and starts the service. The companion object schedules and cancels the job under a
 * single fixed job id. Each run finishes synchronously inside onStartJob, so the job never holds
 * work open after returning.
 */
package com.mirodor.app.backservices

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import logging.Logger
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogger
import app.settings.AppPreferences as SharedPrefsStorage
import java.util.HashMap
import javax.inject.Inject

public class BluetoothScanJobService : BaseScanJobService() {
    @Inject
    internal lateinit var sharedPrefsStorage: SharedPrefsStorage
    @Inject
    internal lateinit var remoteLogger: RemoteLogger

    override fun onStartJob(params: JobParameters): Boolean {
        Logger.debug("Running Bluetooth Scan service")

        // LocalBroadcastManager delivers this intent only to receivers registered with it inside
        // this app's process, never to other apps.
        val scanIntent = Intent("com.mirodor.app.ACTION_BLE_SCAN_SCHEDULER")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(scanIntent)

        if (!JioService.isServiceRunning()) {
            Logger.info("Service is not running!!!!")
            // The service is restarted only when the stored preference says it should run;
            // otherwise the stopped state is left alone.
            if (sharedPrefsStorage.shouldServiceRun()) {
                Logger.info("Starting service")
                val extras = HashMap<String, String>()
                extras["message"] = "Service is not running when supposed to be run. Running service now."
                remoteLogger.log(RemoteLogEvent.Error, extras)
                // From Android O an app in the background must use startForegroundService, and the
                // started service must then promote itself to the foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(Intent(this, JioService::class.java))
                } else {
                    startService(Intent(this, JioService::class.java))
                }
            }
        }
        // All work is already done, so the job is marked finished without a reschedule request,
        // and returning false tells the scheduler nothing is still pending.
        jobFinished(params, false)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning true asks the scheduler to retry this run if it is stopped early.
        return true
    }

    companion object BluetoothScanScheduler {

        /**
         * Used by both scheduleJob and cancelJob, so scheduling again replaces the pending job
         * instead of adding a second one.
         */
        private val JOB_ID = 1600

        fun scheduleJob(context: Context) {
            val componentName = ComponentName(context, BluetoothScanJobService::class.java)

            val builder = JobInfo.Builder(JOB_ID, componentName)

            // Runs every 15 minutes.
            builder.setPeriodic(900000L)

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }

        fun cancelJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(JOB_ID)
        }
    }
}
