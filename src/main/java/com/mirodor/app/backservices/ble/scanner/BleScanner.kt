/*
 * Runs background Bluetooth LE scanning for the account's tracking devices and turns what it sees
 * back into device ids. startScan queues BluetoothWorker only when the subscription is active and
 * Bluetooth permissions are held. The init block calls startScan again whenever developer options,
 * foreground state or the device list change. The companion helpers build one scan filter per
 * Mirodor device and parse scan results. The ten-byte service-data layout written by
 * encodeServiceData is the layout that the GEN3 branch of parseScanResult reads back, so both must
 * change together.
 */
package com.mirodor.app.backservices.ble.scanner

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ParcelUuid
import ble.BleUuids
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.ui.settings.DevDeviceSettingsFragment
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import app.nav.directions.ForegroundTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import com.mirodor.util.BluetoothPermissions
import utils.HexUtils as HexUtil

@SuppressLint("MissingPermission")
class BleScanner(
    trackingDeviceRepository: TrackingDeviceRepository,
    foreground: ForegroundTracker,
    private val context: Context,
    private val developerOptionsStorage: RemoteAlertManager,
    private val externalScope: CoroutineScope,
    private val userAccountRepository: UserAccountRepository,
) : ScanController {

    // A buffer of one lets emitters hand off a result without waiting for a collector.
    private val scanRequests = MutableSharedFlow<ScannedMirodor>(extraBufferCapacity = 1)

    private val scanEvents = scanRequests.asSharedFlow()

    private var unregisteredScan = false

    private var scanning = false

    override fun scanResults(): SharedFlow<ScannedMirodor> = scanEvents

    override fun isScanning(): Boolean {
        return unregisteredScan
    }

    /**
     * The flag is set before startScan runs, so it keeps the new value even when startScan returns
     * early for an inactive subscription or missing permissions.
     */
    override fun setScanEnabled(enabled: Boolean) {
        unregisteredScan = enabled
        Logger.appLogger.debug("Calling scan from unreg device")
        startScan()
    }

    override fun startScan() {
        // The subscription check comes first, so an inactive account never reaches the permission
        // check or the worker.
        if (!userAccountRepository.isSubscriptionActive()) {
            Logger.appLogger.debug("Not starting background scan. Account is not registered")
            return
        }
        // The scanning flag is not set anywhere in this class, so whether the worker is queued
        // depends only on the permission check here.
        if (!scanning && BluetoothPermissions.INSTANCE.hasBluetoothPermissions(context)) {
            Logger.appLogger.info("Starting background scan job")
            BluetoothWorker.enqueueImmediate(context)
        } else {
            Logger.appLogger.debug("Not starting background scan. Ble is disabled or no permissions")
        }
    }

    override fun stopScan() {
        BluetoothWorker.enqueueImmediate(context)
    }

    data class BleAdvertisementFilter(
        val serviceUUID: ParcelUuid,
        val advertisementName: String? = null,
        val serviceData: List<BleServiceDataFilter>? = null,
    )

    data class BleServiceDataFilter(
        val serviceUUID: ParcelUuid,
        val serviceData: ByteArray,
    )

    /**
     * All helpers are stateless and take the context or scan data as arguments, so they can be
     * called without a BleScanner instance.
     */
    companion object Utils {

        // Reads the hex form as records of a type nibble, a length nibble and the data,
        // and returns the data of the record of type 0.
        private fun parseDeviceName(bytes: ByteArray): String? {
            var string = HexUtil.bytesToHex(bytes)
            val dataMap = HashMap<Int, String>()

            // Example: the hex "03aabbcc" gives type 0 and length 3, so index is 8, the value is
            // "aabbcc", and the string is then empty. A later record with the same type overwrites
            // the earlier one.
            while (string.isNotEmpty()) {
                try {
                    val key = string[0].toString().toInt(16)
                    val dataLen = string[1].toString().toInt(16)
                    val index = 2 * dataLen + 2

                    val value = string.substring(2, index)

                    dataMap[key] = value

                    string = string.removeRange(0, index).toString()
                } catch (e: Exception) {
                    break
                }
            }

            return dataMap[0]
        }

        fun buildScanFilters(
            list: List<TrackingDeviceEntity>,
            context: Context
        ): HashMap<String, BleAdvertisementFilter> {
            // The map is keyed by device id, so duplicate ids in the list keep only the last
            // filter built.
            val advertisementsToFilters = HashMap<String, BleAdvertisementFilter>()
            if (list.isEmpty()) {
                return advertisementsToFilters
            }
            list.forEach {
                // Only Mirodor devices get a scan filter
                if (it.deviceType == DeviceType.MIRODOR) {
                    if (DevDeviceSettingsFragment.isBluetoothDisabled(context, it.deviceId)) {
                        Logger.appLogger.info("!!Not adding ${it.deviceId} because ble connection disabled in dev settings or in remote config!!")
                        return@forEach
                    }
                    // HAWKING and DARWIN devices are matched by GEN3 service data. All other
                    // Mirodor revisions are matched by advertised name under the Mirodor service
                    // UUID.
                    if (it.hwRevision == HwRevision.HAWKING ||
                        it.hwRevision == HwRevision.DARWIN
                    ) {
                        val serviceData = encodeServiceData(it.deviceId)
                        // The size is 2 prefix bytes plus the decoded id, so only ids that decode
                        // to exactly 8 bytes get a filter. Other ids are skipped silently.
                        if (serviceData.size != 10) {
                            return@forEach
                        }
                        val serviceDataFilter =
                            BleServiceDataFilter(BleUuids.gen3TileServiceUuid(), serviceData)
                        Logger.appLogger.info("Adding TilePlus scan filter for: ${it.deviceId} with service data filter")
                        advertisementsToFilters[it.deviceId] =
                            BleAdvertisementFilter(
                                serviceUUID = BleUuids.gen3TileServiceUuid(),
                                serviceData = listOf(serviceDataFilter)
                            )
                    } else {
                        // Only the first 20 characters of the id's hex form are used as the name
                        // to match, so the hex form must be at least that long.
                        val deviceHex = HexUtil.stringToHex(it.deviceId).substring(0, 20)
                        Logger.appLogger.info("Adding scan filter for: $deviceHex")
                        advertisementsToFilters[it.deviceId] =
                            BleAdvertisementFilter(
                                advertisementName = deviceHex,
                                serviceUUID = BleUuids.mirodorServiceUuid()
                            )
                    }
                }
            }
            return advertisementsToFilters
        }

        // Service data is two zero bytes followed by the device id read as hex bytes.
        private fun encodeServiceData(deviceId: String): ByteArray {
            // Example: the id "0123456789abcdef" decodes to 8 bytes, which gives 10 bytes in total
            // and passes the size check in buildScanFilters.
            val prefix = ByteArray(2) { 0 }
            val hex = HexUtil.hexToBytes(deviceId)
            return prefix + hex
        }

        fun createScanPendingIntent(mContext: Context): PendingIntent {
            // Android 12 and later require an explicit mutability flag. The intent must be mutable
            // so the system can attach scan results to it.
            val scanIntentFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val intent = Intent(mContext, BluetoothScanBroadcastReceiver::class.java)
            intent.action = "com.mirodor.app.ACTION_BLUETOOTH_SCAN"
            // A fixed request code, target and action mean repeated calls resolve to the same
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras instead of creating a new
            // one.
            return PendingIntent.getBroadcast(
                mContext, 0, intent,
                scanIntentFlags
            )
        }

        fun parseScanResult(result: ScanResult): ScannedMirodor? {
            // The checks run in order: unregistered Tile Plus service data, then GEN3 service
            // data, then the device name. Only the first case whose UUID is present is tried.
            if (result.scanRecord?.serviceData?.containsKey(BleUuids.unregisteredTilePlusServiceUuid()) == true) {
                val serviceData = result.scanRecord?.serviceData?.get(BleUuids.unregisteredTilePlusServiceUuid())
                if (serviceData != null) {
                    val deviceId = parseDeviceName(serviceData)
                    Logger.appLogger.info("Scanned an unregistered tile plus on the account: $deviceId")
                    // The last argument is true only in this branch. If no type-0 record is found,
                    // the result is null.
                    return deviceId?.let {
                        ScannedMirodor(
                            it.lowercase(),
                            result.device,
                            result.rssi,
                            true
                        )
                    }
                }
            }
            else if (result.scanRecord?.serviceData?.containsKey(BleUuids.gen3TileServiceUuid()) == true) {
                val serviceData = result.scanRecord?.serviceData?.get(BleUuids.gen3TileServiceUuid())
                // If GEN3 data is present but not 10 bytes long, the method returns null and never
                // falls back to the device name.
                if (serviceData != null && serviceData.size == 10) {
                    // Dropping the 2 prefix bytes leaves 8 bytes, which give a 16-character
                    // serial, the reverse of encodeServiceData.
                    val relevantSection = serviceData.copyOfRange(2, serviceData.size)
                    val serial = HexUtil.bytesToHex(relevantSection)
                    Logger.appLogger.info("Scanned GEN3 tile advertising device on the account: $serial")
                    return ScannedMirodor(serial.lowercase(), result.device, result.rssi, false)
                }
            } else {
                val name = result.device.name
                if (name != null) {
                    Logger.appLogger.info("Scanned Gen2 mirodor advertising device on the account")
                    return ScannedMirodor(name, result.device, result.rssi, false)
                }
            }
            return null
        }
    }

    init {
        externalScope.launch {
            // drop(1) ignores the first value each flow delivers on collection, so startScan runs
            // only on later changes, not once per flow at construction.
            developerOptionsStorage.devOptionsFlow()
                .drop(1)
                .collect {
                    startScan()
                    Logger.appLogger.debug("Calling scan from dev options flow")
                }
        }

        foreground.foregroundFlow.drop(1).onEach {
            startScan()
        }.launchIn(externalScope)

        // Skip the initial emission and react only to changed device lists
        trackingDeviceRepository.observeDevices().drop(1).distinctUntilChanged().onEach {
            startScan()
        }.launchIn(externalScope)
    }
}
