/*
 * Runs as a self-rescheduling state job roughly every 45 seconds while JioService is not running,
 * watching Bluetooth state and managing a background BLE scan. When Bluetooth is on, it first
 * starts JioService if the OS already has a GATT connection to a known device address. It then
 * starts a low-power scan filtered by hashed device ids, whose results go by PendingIntent to
 * BluetoothScanBroadcastReceiver. When Bluetooth is off, it stops that scan. If no device ids are
 * stored yet, the job loads devices from the repository, hashes their BLE secrets and stores the
 * ids, so a later run can scan with them. Once JioService is running, a run stops the scan and
 * ends the loop by not rescheduling.
 */
package com.mirodor.app.backservices.ble

import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import cl.BleConstants
import com.mirodor.app.backservices.JioService
import hashing.Sha256Encoder
import logging.Logger
import devices.DeviceType
import repository.DataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.LocationPermissions
import app.settings.AppPreferences as SharedPrefsStorage
import javax.inject.Inject

// Scheduled job for checking if bluetooth is on.
// This job also schedules a recurring job to check if a device id list for bluetooth background scanning needs to be refreshed.
public class BluetoothStateJobService : BaseStateJobService() {

    private var jobParameters: JobParameters? = null

    @Inject
    lateinit internal var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit internal var dataRepository: DataRepository

    private fun startServiceIfDeviceConnected() {
        // Without stored addresses there is nothing to match, so the method returns without
        // querying connected devices.
        val macAddresses = JioBluetoothManager.getDeviceAddresses(baseContext) ?: return
        try {
            val bluetoothManager =
                baseContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val devices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
            for (device in devices) {
                // A connected device counts only if its address equals one of the map's values;
                // the loop breaks after the first match, so the service is started once per run.
                if (macAddresses.values.any { it == device.address }) {
                    Logger.debug("Starting JioApp because of an OS connected device!")
                    val startServiceIntent = Intent(baseContext, JioService::class.java)
                    startServiceIntent.action =
                        "com.mirodor.app.ACTION_BLE_SCAN_START_FOREGROUND_SERVICE"
                    // The service is started here only from Android O.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        baseContext.startForegroundService(startServiceIntent)
                    }
                    break
                }
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }

    }

    /**
     * Request code 0, a fixed action and a fixed component give every call an equal PendingIntent,
     * so the one built in stopBackgroundScan matches the one given to startScan.
     */
    private fun createScanPendingIntent(context: Context) : PendingIntent {
        val intent = Intent(context, BluetoothScanBroadcastReceiver::class.java)
        intent.action = "com.mirodor.app.ACTION_BLUETOOTH_SCAN"
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun startBackgroundScan(adapter: BluetoothAdapter) {
        val appContext = applicationContext

        // Without location permission, BLE scans return no results, and from Android Q a scan that
        // runs in the background also needs background location permission.
        if (!LocationPermissions.hasLocationPermission(appContext)) {
            Logger.info("No location permissions. Not background scanning")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!LocationPermissions.hasBackgroundLocationPermission(applicationContext)) {
                Logger.info("No location permissions. Not background scanning")
                return
            }
        }
        val scanner = adapter.bluetoothLeScanner
        val filters: MutableList<ScanFilter> = ArrayList()
        val deviceIds = sharedPrefsStorage.getDeviceIds()
        // An empty list starts an asynchronous refresh and skips scanning on this run; the next
        // scheduled run, about 45 seconds later, can then use the stored ids.
        if (deviceIds.isNullOrEmpty()) {
            Logger.info("Device Id list is empty. Populating List")
            refreshDeviceIds()
            return
        }

        // Each id becomes its own filter that needs both the service UUID and a device name equal
        // to the id, and Android reports a result matching any one filter.
        deviceIds.map {
            Logger.debug("Adding filter: $it")
            filters.add(
                ScanFilter.Builder().setServiceUuid(BleConstants.SERVICE_UUID).setDeviceName(it)
                    .build()
            )
        }

        // Low-power mode with one advertisement per match and sticky matching keeps battery use
        // down, at the cost of needing a stronger, more often seen signal before a match is
        // reported.
        val settings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).setNumOfMatches(
                ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT
            ).setMatchMode(ScanSettings.MATCH_MODE_STICKY).build()

        // Start background scans for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter.isEnabled && scanner != null) {
            Logger.debug("Starting bluetooth background scan for Android O")
            // Start scanning for devices using the filters built above.
            // Events are delivered via a PendingIntent.
            try {
                // A RuntimeException from startScan is logged and swallowed, so onStartJob still
                // goes on to reschedule the job.
                scanner.startScan(filters, settings, createScanPendingIntent(appContext))
            } catch (ex: RuntimeException) {
                Logger.info("Logging runtime exception when starting background scan for android o")
                Logger.error(ex)
            }
        }
    }

    private fun stopBackgroundScan() {
        try {
            val bluetoothManager = applicationContext.getSystemService(
                Context.BLUETOOTH_SERVICE
            ) as BluetoothManager
            // With no adapter or no LE scanner, which happens when Bluetooth is off, there is no
            // scan to stop.
            val adapter = bluetoothManager.adapter ?: return
            val scanner = adapter.bluetoothLeScanner ?: return

            scanner.stopScan(createScanPendingIntent(applicationContext))
        } catch (ex: SecurityException) {
            Logger.info("SecurityException stopping Android O background scanner %s", ex)
        } catch (ex: NullPointerException) {
            Logger.info("NullPointerException stopping Android O background scanner %s", ex)
        } catch (ex: RuntimeException) {
            Logger.info("Unexpected runtime exception stopping Android O background scanner: %s", ex)
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.debug("!STARTED---BluetoothStateChangeJobService!")
        jobParameters = params

        // If the JioService is running, only the background scan is stopped.
        if (JioService.isServiceRunning()) {
            stopBackgroundScan()
            // Returning before scheduleJob means no next state job is queued, so the 45-second
            // loop stays stopped while JioService runs.
            return false
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            Logger.debug("Bluetooth is on!!")
            // The connected-device check runs before the scan is set up, so an already connected
            // device starts the service without waiting for an advertisement.
            startServiceIfDeviceConnected()
            startBackgroundScan(bluetoothAdapter)
        } else {
            Logger.debug("Bluetooth is off!!")
            stopBackgroundScan()
        }
        // Each run queues the next one, keeping the loop going whether Bluetooth is on or off.
        BluetoothStateScheduler.scheduleJob(applicationContext)

        // False marks the job as done; a device-id refresh started above keeps running on its own
        // after the job ends.
        return false
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        Logger.debug("!!STOPPED---BluetoothStateChangeJobService!")
        // When the system stops the job, the next run is queued unless JioService is up, and
        // returning false asks for no retry of this run.
        if (!JioService.isServiceRunning()) {
            BluetoothStateScheduler.scheduleJob(applicationContext)
        }
        return false
    }

    /**
     * Only registered MIRODOR devices with a BLE secret are kept; each secret is hashed and
     * shortened, and the list is stored on the io thread before the result reaches the main
     * thread. For example, three devices with one unregistered give two stored ids.
     */
    private fun refreshDeviceIds() {
        dataRepository.getTrackingDevicesSource()
            .getAllDevices()
            .flatMapIterable { it }
            .filter { it.registered && it.bleSecret != null && it.deviceType == DeviceType.MIRODOR }
            .map {
                // substring(0, 20) keeps the first 20 characters, which must equal the advertised
                // device name for the scan filter to match; a hash shorter than 20 characters
                // would throw and end in onScanError.
                Sha256Encoder.getSha256Base64(it.bleSecret)
                    .substring(0, 20)
            }
            .toList()
            .doOnSuccess { storeDeviceIds(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onResultsComplete(it) },
                { onScanError(it) }
            )
    }

    private fun storeDeviceIds(deviceIds: List<String>) {
        Logger.debug("Storing base 64 ids: $deviceIds")
        // The list is copied into an ArrayList before it is handed to the preferences.
        sharedPrefsStorage.setDeviceIds(ArrayList(deviceIds))
    }

    private fun onResultsComplete(deviceIds: List<String>) {
    }

    private fun onScanError(it: Throwable) {
        Logger.info("Error refreshing device id list for background scanning")
        Logger.error(it)
    }

    companion object BluetoothStateScheduler {
        private val JOB_ID = 1604

        /**
         * The delay in milliseconds, 45 seconds, used by scheduleJob.
         */
        private val BACKGROUND_INTERVAL_MS : Long = 45000L

        public fun cancelJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(JOB_ID)
        }

        // Schedule job for 45 seconds after now.
        fun scheduleJob(context: Context) {
            // Cancelling first drops any pending state job, so only one run at a time is queued
            // under this id.
            cancelJob(context)
            Logger.info("SCHEDULE JOB FOR BLUETOOTH STATE CHANGE!!!!!!!!!!!")
            val componentName = ComponentName(context, BluetoothStateJobService::class.java)

            val builder = JobInfo.Builder(JOB_ID, componentName)
            builder.setMinimumLatency(BACKGROUND_INTERVAL_MS)
            // A non-persisted job is lost on reboot, so the loop must be started again after the
            // device restarts.
            builder.setPersisted(false)

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }

        /**
         * This uses the same job id as scheduleJob, so it replaces any pending state job with one
         * that runs after the caller's delay.
         */
        fun scheduleJobWithDelay(context: Context, delayMs: Long) {
            Logger.info("Scheduling Bluetooth State Change Job in : $delayMs ms")
            val componentName = ComponentName(context, BluetoothStateJobService::class.java)

            val builder = JobInfo.Builder(JOB_ID, componentName)
            builder.setMinimumLatency(delayMs)
            builder.setPersisted(false)

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }
    }
}
