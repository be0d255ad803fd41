/*
 * Holds one JioBluetoothDevice per Mirodor or mock tracker in mDevicesMap, keyed by device id.
 * syncDevices rebuilds the map from the data source's tracker list: it drops trackers no longer
 * listed and adds those with a stored Bluetooth address. onMirodorScanned then connects a kept
 * tracker or adds a new one. Each device reports back through the DeviceListener callbacks, and
 * most of them end in publish. publish sends a snapshot to bleDevicesFlow and the live map to
 * devicesSubject. Addresses seen in scans are passed to AppPreferences, and syncDevices reads
 * stored ones back through getDeviceAddresses.
 */
package com.mirodor.app.backservices.ble

import analytics.AnalyticsHandler
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.remotelogging.RemoteLogging
import app.repository.MemberRepository
import app.repository.SosSettingsRepository
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import app.settings.AppPreferences
import app.trace.PerformanceTracer
import app.wifi.BitWifiManager
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.BleConnectedDevice
import com.mirodor.app.backend.servermodels.ConnectionState
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import galrivik.model.TrustedPlaceWithDevicesModel
import logging.Logger
import messagepack.WifiNetwork
import metrics.MetricsHandler

/**
 * Keeps one JioBluetoothDevice per tracker of the account, keyed by device id, connects them when
 * the scanner finds them, and tells the rest of the app (flows, the Rx subject, notifications,
 * the server) when their state changes.
 */
@SuppressLint("MissingPermission")
class JioBluetoothManager(
    private val context: Context,
    val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val notificationHelper: NotificationHelper,
    private val remoteLogging: RemoteLogging,
    private val sharedPrefsStorage: AppPreferences,
    private val bitWifiManager: BitWifiManager,
    private val userSettingsRepository: UserSettingsRepository,
    private val sosSettingsRepository: SosSettingsRepository,
    private val bleNightModeManager: BleNightModeManager,
    private val analyticsHandler: AnalyticsHandler,
    private val foregroundTracker: ForegroundTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val deviceApi: DeviceApi,
    private val bleScanner: BleScanner,
    private val developerOptionsStorage: RemoteAlertManager,
    private val externalScope: CoroutineScope,
    private val performanceTracer: PerformanceTracer,
    private val memberRepository: MemberRepository
) : JioBluetoothDevice.DeviceListener, DefaultLifecycleObserver {

    companion object {
        /**
         * The default shared preferences key from which getDeviceAddresses reads the JSON object
         * mapping device ids to addresses.
         */
        private const val MAC_ADDRESSES_KEY = "macs"

        /** Set when the phone could not publish a location, so the trackers must report their own. */
        @JvmStatic
        var wakeNeeded: Boolean = false

        /**
         * Process-wide, like wakeNeeded, and while true it also turns ping responses off.
         */
        private var debugEnabled: Boolean = false

        @JvmStatic
        fun setDebugEnabled(enabled: Boolean) {
            debugEnabled = enabled
        }

        @JvmStatic
        fun isDebugEnabled(): Boolean = debugEnabled

        /** The phone answers a tracker's ping (and so covers its location) only while it can publish. */
        @JvmStatic
        fun isPingResponseEnabled(): Boolean = !wakeNeeded && !debugEnabled

        /**
         * Static, so it needs no manager instance, and it only delegates to BleScanner.
         */
        @JvmStatic
        fun getScanPendingIntent(context: Context): PendingIntent = BleScanner.createScanPendingIntent(context)

        /** The Bluetooth addresses of the trackers seen so far, keyed by device id; null before any. */
        @JvmStatic
        fun getDeviceAddresses(context: Context): Map<String, String>? {
            // With nothing stored under the key, the method returns null before any parsing.
            val json = PreferenceManager.getDefaultSharedPreferences(context).getString(MAC_ADDRESSES_KEY, null)
                ?: return null
            // Moshi needs the Map<String, String> type built at run time, because erasure drops
            // the type arguments of a class literal.
            val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            return try {
                // Builds a new Moshi on every call, and JSON that fails to parse is caught below
                // and also reads as null.
                Moshi.Builder().build().adapter<Map<String, String>>(type).fromJson(json)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * A ConcurrentHashMap, so iterating it while another thread adds or removes a device does not
     * throw ConcurrentModificationException.
     */
    val mDevicesMap = ConcurrentHashMap<String, JioBluetoothDevice>()

    /**
     * A read-only view of the live map, not a copy.
     */
    val bleDevicesMap: Map<String, JioBluetoothDevice>
        get() = mDevicesMap

    /**
     * Emits the map instance itself, so subscribers see later changes even between emissions, and
     * the default value reaches a new subscriber at once.
     */
    val devicesSubject: BehaviorSubject<ConcurrentHashMap<String, JioBluetoothDevice>> =
        BehaviorSubject.createDefault(mDevicesMap)

    // Each publish reaches the collectors, also when only a held device's state changed (an equal map).
    private val devicesState = MutableSharedFlow<Map<String, JioBluetoothDevice>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(emptyMap()) }

    /**
     * The JvmName keeps this getter from clashing with getBleDevicesFlow(), which has the same JVM
     * signature.
     */
    @get:JvmName("bleDevicesFlowProperty")
    val bleDevicesFlow: Flow<Map<String, JioBluetoothDevice>>
        get() = devicesState.asSharedFlow()

    /**
     * Emits true when a registered tracker connects and false on a reconnect. The extra buffer
     * lets tryEmit succeed while collectors lag, and with no collector the value is simply lost.
     */
    private val firstConnects = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)

    /**
     * Once all 16 slots are full behind a slow collector, tryEmit returns false and that scan
     * result is dropped.
     */
    private val scans = MutableSharedFlow<ScannedMirodor>(extraBufferCapacity = 16)

    /**
     * A single instance shared by every device that createDevice builds.
     */
    private val metricsHandler = MetricsHandler()

    /**
     * Maps a device id to its last debug text and UTC timestamp. syncDevices leaves these entries
     * in place, and only clearAllDevices empties the map.
     */
    private val debugData = ConcurrentHashMap<String, Pair<String, Long?>>()

    /**
     * Holds the last network map each tracker reported, stored as a copy.
     */
    private val wifiNetworks = ConcurrentHashMap<String, Map<String, WifiNetwork>>()

    /**
     * While true, onMirodorScanned also adopts trackers of the account that are not yet
     * registered.
     */
    private var pairing = false

    private var lastLocationPublishedAt = 0L

    /**
     * Looked up on every access, and null when the system has no Bluetooth service or no adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    init {
        // Collects for the lifetime of externalScope, so every change to the tracker list reruns
        // syncDevices.
        trackingDevicesDataSource.getTrackingDevicesFlow().onEach { devices ->
            syncDevices(devices)
        }.launchIn(externalScope)
    }

    fun getDevices(): Map<String, JioBluetoothDevice> = mDevicesMap

    /**
     * getDevice, getDeviceById, getBluetoothDevice and getConnectedDevice all do this same lookup.
     */
    fun getDevice(deviceId: String): JioBluetoothDevice? = mDevicesMap[deviceId]

    fun getDeviceById(deviceId: String): JioBluetoothDevice? = mDevicesMap[deviceId]

    fun getBluetoothDevice(deviceId: String): JioBluetoothDevice? = mDevicesMap[deviceId]

    /** The connection kept for this tracker, whatever its state; null when the manager has none. */
    fun getConnectedDevice(deviceId: String): JioBluetoothDevice? = mDevicesMap[deviceId]

    /**
     * The same flow as bleDevicesFlow. With replay 1, a new collector gets the latest snapshot at
     * once, which is an empty map before the first publish.
     */
    fun getBleDevicesFlow(): Flow<Map<String, JioBluetoothDevice>> = devicesState.asSharedFlow()

    fun getFirstConnectFlow(): Flow<Boolean> = firstConnects.asSharedFlow()

    fun scanResults(): SharedFlow<ScannedMirodor> = scans.asSharedFlow()

    /**
     * The trackers connected now (linked and answered with their status), as the server takes
     * them with a location report.
     */
    fun getConnectedDevices(): List<BleConnectedDevice> =
        mDevicesMap.values.filter { it.isConnected && it.statusReceived }.map { device ->
            val deviceId = device.trackingDevice.deviceId
            // Both debug fields are null until onDebugInfoReceived has stored something for this
            // tracker.
            val debug = debugData[deviceId]
            BleConnectedDevice(
                deviceId,
                device.batteryLevel,
                device.wifiHintState,
                debug?.first,
                debug?.second,
                null,
                device.isCharging
            )
        }

    /**
     * Both aliases return a new list built by getConnectedDevices on each call.
     */
    fun getConnectedBleDevices(): List<BleConnectedDevice> = getConnectedDevices()

    fun getConnectedDeviceList(): List<BleConnectedDevice> = getConnectedDevices()

    /**
     * The JvmName avoids a clash with the JVM getter name of getConnectedBleDevices().
     */
    @get:JvmName("connectedBleDevicesProperty")
    val connectedBleDevices: List<BleConnectedDevice>
        get() = getConnectedDevices()

    /**
     * Checks every kept device, whether connected or not.
     */
    fun isFollowMeActive(): Boolean = mDevicesMap.values.any { it.followMeEnabled }

    @get:JvmName("followMeActiveProperty")
    val isFollowMeActive: Boolean
        get() = isFollowMeActive()

    /** Tells every connected tracker whether the phone covers its location now. */
    /**
     * A tracker arrived at its home place: the Wi-Fi setup reminder for that place is checked, as
     * a notification while the app is in the background.
     */
    fun onHomeArrival(trustedPlace: TrustedPlaceWithDevicesModel, deviceId: String) {
        Logger.info("Tracker $deviceId arrived home at ${trustedPlace.trustedPlace?.name}")
        // The first argument is true while the app is in the foreground.
        bitWifiManager.emitReminder(!foregroundTracker.isInBackground, trustedPlace)
    }

    fun wakeUpBits() {
        // Read once, so every tracker gets the same answer. It is false while wakeNeeded or
        // debugEnabled is set.
        val respond = isPingResponseEnabled()
        // Trackers that are not connected are skipped and get no pairing message until a later
        // call.
        mDevicesMap.values.filter { it.isConnected }.forEach { it.sendWifiPairing(respond) }
    }

    fun wakeUpDevices() {
        wakeUpBits()
    }

    fun onLocationPublished() {
        lastLocationPublishedAt = System.currentTimeMillis()
        // After each location publish, only trackers that are connected and have already answered
        // with a status are asked for a new one.
        mDevicesMap.values.filter { it.isConnected && it.statusReceived }.forEach { it.sendGetStatus() }
    }

    fun pushDebugTimestamp(trustedPlaceId: Long) {
        // One timestamp is taken, so every tracker receives the same value.
        val now = System.currentTimeMillis()
        Logger.debug("Pushing timestamp for trusted place $trustedPlaceId")
        mDevicesMap.values.filter { it.isConnected }.forEach { it.pushDebugTimestamp(now) }
    }

    fun pushDebugTimestampFor(deviceId: String, trustedPlaceId: Long) {
        Logger.debug("Pushing timestamp for $deviceId at trusted place $trustedPlaceId")
        mDevicesMap[deviceId]?.takeIf { it.isConnected }?.pushDebugTimestamp(System.currentTimeMillis())
    }

    fun setPairing(enabled: Boolean) {
        pairing = enabled
        // Pairing and scanning are switched together, so turning pairing off also stops the scan.
        bleScanner.setScanEnabled(enabled)
    }

    fun stopScan() {
        pairing = false
        bleScanner.setScanEnabled(false)
    }

    fun updateScanMode() {
        // Only restarts the scan, and the scanner alone decides which mode it uses.
        bleScanner.startScan()
    }

    /** Reloads the trackers of the account into the map and connects those that are known. */
    fun refreshConnectedDevices() {
        // Reads the list synchronously and goes through the same path as the flow collector.
        syncDevices(trackingDevicesDataSource.getTrackingDevices())
    }

    fun refreshDashboardDevices() {
        // Publishes with no change to the map, so collectors and subscribers receive the current
        // devices again.
        publish()
    }

    /** Connects again every tracker whose connection dropped. */
    fun reconnectPhoneDevices() {
        // Trackers that are already connecting are skipped, so each gets no second attempt.
        mDevicesMap.values.filter { !it.isConnected && !it.isConnecting }.forEach { it.connectStoredDevice() }
    }

    /** Called on sign-out: drops every connection and forgets the trackers. */
    fun clearAllDevices() {
        // Every device is disconnected before the map is cleared, so none is left connected
        // without an entry.
        mDevicesMap.values.forEach { it.disconnect(false) }
        mDevicesMap.clear()
        debugData.clear()
        wifiNetworks.clear()
        // Observers then receive an empty map.
        publish()
    }

    /** A scan found a tracker: connect the one kept for it, or start one for a tracker of the account. */
    fun onMirodorScanned(scannedMirodor: ScannedMirodor) {
        val deviceId = scannedMirodor.deviceId
        // Emitted before any checks, so scan observers see every tracker found, including ones
        // outside the account.
        scans.tryEmit(scannedMirodor)
        // Runs on every scan, but saveAddress writes only when the address has changed.
        saveAddress(deviceId, scannedMirodor.device.address)
        val existing = mDevicesMap[deviceId]
        if (existing != null) {
            // An existing device is handed the freshly scanned Bluetooth device rather than being
            // replaced.
            existing.requestConnection(scannedMirodor.device)
            return
        }
        val entity = trackingDevicesDataSource.getDevice(deviceId) ?: return
        // For example, an unregistered tracker scanned while pairing is false is ignored and gets
        // no entry.
        if (!entity.registered && !pairing) {
            return
        }
        mDevicesMap[deviceId] = createDevice(entity, scannedMirodor.device)
        publish()
    }

    fun getWifiNetworks(deviceId: String): Map<String, WifiNetwork> = wifiNetworks[deviceId] ?: emptyMap()

    /**
     * On start, the map is reloaded from the data source before scanning begins.
     */
    override fun onStart(owner: LifecycleOwner) {
        refreshConnectedDevices()
        bleScanner.startScan()
    }

    private fun syncDevices(devices: List<TrackingDeviceEntity>) {
        // Devices of any other type never get an entry.
        val trackers = devices.filter { it.deviceType == DeviceType.MIRODOR || it.deviceType == DeviceType.MOCK }
        val ids = trackers.map { it.deviceId }.toSet()
        mDevicesMap.keys.filter { it !in ids }.forEach { id ->
            // A tracker that left the list loses its link here: unless it is listed again by then,
            // the server hears of the drop (NotifyDisconnectWorker, after 10 s).
            mDevicesMap.remove(id)?.let { device ->
                if (device.isConnected) WorkManager.getInstance(context).enqueue(NotifyDisconnectWorker.createRequest(id))
                // The device is removed from the map before it is disconnected, so its later
                // callbacks publish a map that no longer holds it.
                device.disconnect(false)
            }
        }
        // The stored addresses are read once for the whole sync.
        val addresses = getDeviceAddresses(context) ?: emptyMap()
        trackers.forEach { entity ->
            val existing = mDevicesMap[entity.deviceId]
            if (existing != null) {
                // A kept device is updated in place, which keeps its connection.
                existing.updateDeviceRecord(entity)
            } else {
                val address = addresses[entity.deviceId]
                val bluetoothDevice = address?.let {
                    try {
                        // getRemoteDevice throws IllegalArgumentException for a malformed address,
                        // which is treated like having no address, as is a missing adapter.
                        bluetoothAdapter?.getRemoteDevice(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                // A real tracker with no stored address gets no entry here and waits for a scan. A
                // mock one is created with a null Bluetooth device.
                if (bluetoothDevice != null || entity.deviceType == DeviceType.MOCK) {
                    mDevicesMap[entity.deviceId] = createDevice(entity, bluetoothDevice)
                }
            }
        }
        // Publishes after every sync, even when nothing changed.
        publish()
    }

    /**
     * Each device gets this manager as its listener and shares the scope and metricsHandler.
     */
    private fun createDevice(entity: TrackingDeviceEntity, bluetoothDevice: android.bluetooth.BluetoothDevice?): JioBluetoothDevice =
        JioBluetoothDevice(
            bluetoothDevice,
            this,
            context,
            entity,
            userAccountRepository,
            sharedPrefsStorage,
            analyticsHandler,
            remoteLogging,
            developerOptionsStorage,
            externalScope,
            metricsHandler
        )

    private fun saveAddress(deviceId: String, address: String?) {
        if (address == null) return
        val addresses = HashMap(getDeviceAddresses(context) ?: emptyMap())
        // For example, scanning the same address again writes nothing, and only a new or changed
        // address is saved.
        if (addresses[deviceId] != address) {
            addresses[deviceId] = address
            sharedPrefsStorage.saveMacAddresses(addresses)
        }
    }

    private fun publish() {
        // The flow gets a shallow copy, so a snapshot already emitted keeps its set of keys, while
        // the devices inside are still the live objects.
        devicesState.tryEmit(HashMap(mDevicesMap))
        // The subject gets the live map itself.
        devicesSubject.onNext(mDevicesMap)
    }

    private fun deviceIdFor(serialNumber: String?): String? =
        mDevicesMap.values.firstOrNull { it.serialNumber == serialNumber }?.trackingDevice?.deviceId ?: serialNumber

    private fun notifyWatcherState(serialNumber: String?, batteryLevel: String, state: ConnectionState, isCharging: Boolean) {
        val deviceId = deviceIdFor(serialNumber) ?: return
        // A battery text that is not a number, such as an empty string, is sent as -1, while "85"
        // is sent as 85.
        val level = batteryLevel.toIntOrNull() ?: -1
        // The request runs on the io dispatcher in externalScope, and a failure is only logged,
        // with no retry.
        externalScope.launch(dispatcherProvider.io()) {
            try {
                deviceApi.notifyWatcherState(NotifyWatcherStateRequest(deviceId, level, state.name, isCharging))
            } catch (e: Exception) {
                Logger.error("Watcher state for $deviceId not sent: ${e.message}")
            }
        }
    }

    /* JioBluetoothDevice.DeviceListener */

    override fun onDeviceUnregistered() {
        publish()
    }

    override fun onWifiHintStateChanged() {
        publish()
    }

    override fun onAlarmStopped(serialHash: Int) {
        // Cancels the notification whose id is serialHash, the id that onFollowMeAlarm passes to
        // showFollowMeNotification.
        NotificationHelper.cancelNotification(context, serialHash)
        publish()
    }

    override fun onDisconnected(serialNumber: String?, isFollowMeEnabled: Boolean) {
        publish()
    }

    override fun onRegisteredDeviceConnected(serialNumber: String, interfaceVersion: Int) {
        // True marks a registered tracker's connect, and onReconnected emits false.
        firstConnects.tryEmit(true)
        publish()
    }

    override fun onFollowMeAlarm(isDisconnected: Boolean, serialNumber: String?, serialHash: Int) {
        val device = mDevicesMap.values.firstOrNull { it.serialNumber == serialNumber }
        // Falls back to the serial number when no kept device matches.
        val name = device?.trackingDevice?.deviceName ?: serialNumber
        // The first argument is true when the tracker is not disconnected.
        notificationHelper.showFollowMeNotification(!isDisconnected, name, device?.trackingDevice?.deviceId, serialHash)
        publish()
    }

    override fun onReconnecting(serialNumber: String?, isFollowMeEnabled: Boolean) {
        publish()
    }

    override fun onWifiNetworksReceived(deviceId: String, networks: HashMap<String, WifiNetwork>, device: JioBluetoothDevice) {
        // Keeps a copy, so later changes to the device's own map do not show here, while
        // bitWifiManager receives the map as passed.
        wifiNetworks[deviceId] = HashMap(networks)
        bitWifiManager.syncWifi(networks, device)
        publish()
    }

    override fun onFirstStatusReceived(serialNumber: String?) {
        publish()
    }

    override fun onConnectionStateChanged(serialNumber: String?, batteryLevel: String, connectionState: ConnectionState, isCharging: Boolean) {
        notifyWatcherState(serialNumber, batteryLevel, connectionState, isCharging)
        // deviceIdFor may return the serial number itself, and when no location data is found for
        // that id, nothing is set.
        trackingDevicesDataSource.getLocationData(deviceIdFor(serialNumber))?.isCharging = isCharging
        publish()
    }

    override fun onBatteryLevelChanged(serialNumber: String?, batteryLevel: String, isCharging: Boolean?) {
        // A null isCharging leaves the stored charging flag as it was.
        isCharging?.let { trackingDevicesDataSource.getLocationData(deviceIdFor(serialNumber))?.isCharging = it }
        publish()
    }

    override fun onReconnected() {
        firstConnects.tryEmit(false)
        publish()
    }

    override fun onDebugInfoReceived(deviceId: String, debugInfo: String, bootTime: Long, resetReason: Int, utcTimestamp: Long?) {
        // Replaces any earlier entry, and only the text and UTC timestamp are kept.
        debugData[deviceId] = debugInfo to utcTimestamp
    }

    /**
     * A ping changes nothing here and publishes nothing.
     */
    override fun onPingReceived() {
    }

    override fun onStateChanged() {
        publish()
    }

    override fun onUnregisteredDeviceConnected(serialNumber: String) {
        publish()
    }

    override fun onFirmwareVersionReceived(deviceId: String, firmwareVersion: String) {
        publish()
    }
}
