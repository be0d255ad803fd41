package com.mirodor.app.backservices.ble.scanner

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import devices.DeviceType
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import devoptions.storage.RemoteAlertManager
import app.nav.directions.ForegroundTracker
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import ble.BleUuids
import com.mirodor.app.backservices.ble.scanner.BleScanner as BackgroundScan
import com.mirodor.util.BluetoothPermissions
import com.mirodor.app.backservices.ble.BleNightModeManager
import java.time.Duration

// The BluetoothWorker WorkManager class.
class BluetoothWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val developerOptionsStorage: RemoteAlertManager,
    private val foreground: ForegroundTracker,
    private val bleNightModeManager: BleNightModeManager,
    private val userAccountRepository: UserAccountRepository,
    private val bleScanner: BleScanner
) : Worker(appContext, workerParameters) {

    /**
     * Only asks the manager to reconnect phone devices; no scan or manager is stopped here.
     */
    private fun stopBluetoothManager() {
        jioBluetoothManager.reconnectPhoneDevices()
    }

    /**
     * Builds the scan targets, keyed by device id, from MIRODOR devices that still need a
     * connection.
     */
    private fun getDeviceScanTargets(): Map<String, BackgroundScan.BleAdvertisementFilter> {
        val devices =
            trackingDeviceRepository.getDevices().filter { device ->  // update BLE scan filters.
                // legacy devices are scanned for unless an attempted connection to them is connected
                if (TrackingDeviceRepository.isLegacyHardware(device.hwRevision)
                    && device.deviceType == DeviceType.MIRODOR
                ) {
                    // no connection for this device
                    if (jioBluetoothManager.getConnectedDevice(device.deviceId) == null) {
                        return@filter true
                    }

                    // connection for this device was never attempted
                    else if (jioBluetoothManager.getConnectedDevice(device.deviceId)
                            ?.isConnectionAttemptedFlag == false
                    ) {
                        return@filter true
                    }

                    // this device is not connected
                    else if (jioBluetoothManager.getConnectedDevice(device.deviceId)
                            ?.isConnected == false
                    ) {
                        return@filter true
                    }
                }

                // newer BLE Devices are scanned for when registered, or when the scanner is active
                if (!TrackingDeviceRepository.isLegacyHardware(device.hwRevision)
                    && (device.registered || bleScanner.isScanning() && !device.registered)
                    && device.deviceType == DeviceType.MIRODOR
                ) {
                    // skip devices whose attempted connection is connected
                    if (jioBluetoothManager.getConnectedDevice(device.deviceId) != null
                        && jioBluetoothManager.getConnectedDevice(device.deviceId)
                            ?.isConnectionAttemptedFlag != false
                        && jioBluetoothManager.getConnectedDevice(device.deviceId)
                            ?.isConnected != false
                    ) {
                        return@filter false
                    }
                    return@filter true
                }
                // Connected legacy devices and devices of other types end here and are excluded.
                false
            }
        return BackgroundScan.buildScanFilters(devices, applicationContext)
    }

    private fun getScanMode(): Int {
        // Foreground scans favour latency; background scans favour battery.
        return if (foreground.isInForeground) ScanSettings.SCAN_MODE_LOW_LATENCY else ScanSettings.SCAN_MODE_LOW_POWER
    }

    /**
     * Starts a BLE scan session using a PendingIntent. Always returns true once the scan request
     * has been handled (it does not mean any devices were found).
     *
     * @param bluetoothAdapter - a BluetoothAdapter instance retrieved earlier.
     *
     * @return boolean - true
     */
    @SuppressLint("MissingPermission")
    private fun startBleScan(bluetoothAdapter: BluetoothAdapter): Boolean {

        // The Bluetooth scanner may not exist if Bluetooth is turned off
        val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        val bleFilters: MutableList<ScanFilter> = ArrayList()
        val deviceIds = getDeviceScanTargets()

        // If there are no devices to scan for and the scanner is not active, don't bother scanning
        if (deviceIds.values.isEmpty() && !bleScanner.isScanning()) {
            timber.log.Timber.i("Device Id list is empty. Not starting background scan")
            return true
        }

        for (deviceId in deviceIds.keys) {
            timber.log.Timber.d("Adding device id to scan list: %s", deviceId)
            // Keys come from the same map, so this lookup always finds a value.
            val config = deviceIds[deviceId]!!
            // now build the filter -- add matching for service, name if it exists, and service data
            // if it exists
            val builder = ScanFilter.Builder()
            builder.setServiceUuid(config.serviceUUID)
            if (config.advertisementName != null) {
                builder.setDeviceName(config.advertisementName)
            }
            if (config.serviceData != null) {
                for (sd in config.serviceData!!) {
                    builder.setServiceData(sd.serviceUUID, sd.serviceData)
                }
            }
            bleFilters.add(builder.build())
        }

        // generic filter on the shared service UUID
        bleFilters.add(ScanFilter.Builder().setServiceUuid(BleUuids.BACKLASH_PING_SERVICE).build())
        val leSettings =
            ScanSettings.Builder().setScanMode(getScanMode()).build()

        // Scanner may be null if Bluetooth was turned off at this point
        if (bluetoothAdapter.isEnabled && bluetoothLeScanner != null) {
            try {
                bluetoothLeScanner.startScan(
                    bleFilters,
                    leSettings,
                    BackgroundScan.createScanPendingIntent(applicationContext)
                )
                timber.log.Timber.d("Started bluetooth background scan for Android O")
            } catch (e: RuntimeException) {
                timber.log.Timber.i("Logging runtime exception when starting background scan for android o")
                timber.log.Timber.e(e)
            }
        }
        return true
    }

    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        try { // The Bluetooth scanner may not exist if Bluetooth is turned off
            val bluetoothAdapter =
                (applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                    ?: return  // no adapter, nothing to stop

            val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner ?: return

            // A scan started with a PendingIntent is stopped by passing an equivalent one, so both
            // calls must build the same intent.
            bluetoothLeScanner.stopScan(BackgroundScan.createScanPendingIntent(applicationContext))
            timber.log.Timber.d("Stopped pending intent ble scan")
        } catch (se: SecurityException) {
            timber.log.Timber.i("SecurityException stopping Android O background scanner %s", se)
        } catch (exception: NullPointerException) {
            timber.log.Timber.i("NullPointerException stopping Android O background scanner %s", exception)
        } catch (unexpected: RuntimeException) {
            timber.log.Timber.i(
                "Unexpected runtime exception stopping Android O background scanner: %s",
                unexpected
            )
        }
    }

    /**
     * Runs the background Bluetooth scan, whose results arrive through a PendingIntent, and
     * submits this same worker again to keep the scan going.
     */
    public override fun doWork(): Result {

        var stopScan = false
        val isActiveFlag = userAccountRepository.isSubscriptionActive
        if (!isActiveFlag) {
            timber.log.Timber.i("User account not registered. Not scanning.")
            stopScan = true
        } else if (developerOptionsStorage.isBleDisabled()) { // Ble is disabled via dev settings

            timber.log.Timber.i("Ble is disabled in dev settings. Not scanning.")
            stopScan = true
        } else if (bleNightModeManager.isNightModeEnabled()) {
            timber.log.Timber.i("Ble night mode enabled.")

            // Night mode stops scanning but keeps a run queued for 15 minutes, unlike the cases
            // below, which cancel all queued work.
            stopBleScan()
            Companion.scheduleAfterMinutes(
                applicationContext, 15L
            )

            // the worker is finished for now
            return Result.success()
        }

        // An inactive subscription or BLE disabled in dev settings stops scanning and removes any
        // queued run.
        if (stopScan) {
            stopBleScan()
            cancelWork(applicationContext)
            return Result.failure()
        }

        // Without Bluetooth permissions, stop scanning and cancel the worker
        if (!BluetoothPermissions.INSTANCE.hasBluetoothPermissions(applicationContext)) {
            timber.log.Timber.i("Cannot connect to bluetooth, no permissions, not background scanning")
            stopBleScan()
            cancelWork(applicationContext)
            return Result.failure()
        }

        val context = applicationContext
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        val bluetoothAdapter = bluetoothManager.adapter
        val isBtOn = bluetoothAdapter != null && bluetoothAdapter.isEnabled
        if (isBtOn) {
            timber.log.Timber.d("Bluetooth is on!!")
            // Any earlier PendingIntent scan is stopped first so the new filters and scan mode
            // replace it.
            stopBleScan()
            stopBluetoothManager()
            val isSuccessful = startBleScan(bluetoothAdapter!!)
            if (!isSuccessful) {
                cancelWork(applicationContext)
                return Result.failure()
            }
            // With Bluetooth on, the scan is refreshed every 15 minutes.
            Companion.scheduleAfterMinutes(
                applicationContext, 15L
            )
        } else {

            timber.log.Timber.d("Bluetooth is off!!")
            stopBleScan()

            // With Bluetooth off, this checks again after 1 minute to resume soon after it is
            // turned on.
            Companion.scheduleAfterMinutes(
                applicationContext, 1L
            )
        }
        return Result.success()
    }

    companion object {

        @SuppressLint("IgnoredScheduleRequest")
        fun enqueueImmediate(context: Context) {
            // Create a new, one-time WorkRequest to launch our bluetooth service
            val worker = OneTimeWorkRequest.Builder(BluetoothWorker::class.java)
            // On Android 12 and later, the request runs expedited and falls back to normal work
            // when the quota is used up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                worker.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            } else {
                worker.setInitialDelay(Duration.ZERO)
            }
            val workRequest = worker.build()
            // REPLACE cancels any pending or running "bluetoothWorker" chain before starting this
            // one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "bluetoothWorker",
                    ExistingWorkPolicy.REPLACE, workRequest
                )
        }

        @SuppressLint("IgnoredScheduleRequest")
        public fun scheduleAfterMinutes(context: Context, minutes: Long) {
            val myWork = OneTimeWorkRequest.Builder(BluetoothWorker::class.java)
                .setInitialDelay(Duration.ofMinutes(minutes)).build()
            // APPEND_OR_REPLACE queues after existing "bluetoothWorker" work, or starts a new
            // chain if that work failed or was cancelled.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "bluetoothWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE, myWork
                )
        }

        fun cancelWork(context: Context) {
            // Removes every pending run under the shared "bluetoothWorker" name, including runs
            // queued by scheduleAfterMinutes.
            WorkManager.getInstance(context).cancelUniqueWork("bluetoothWorker")
        }

    }
}
