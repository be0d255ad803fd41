/*
 * Manages one BLE tracker link. It opens the connection (GATT, or a mock for mock devices),
 * authenticates by writing the ICCID, reads the interface version and asks for a larger MTU, then
 * exchanges MessagePack commands and events over the TX and RX characteristics. Outgoing commands
 * all pass through sendBytes, which frames them with a CRC32 and splits them when they exceed the
 * MTU; incoming chunks queue until the done indication and are then parsed into events that the
 * init collector turns into state and DeviceListener calls. Most commands are gated by
 * interfaceVersion, which is -1 until read, and by statusReceived, set by the first status of a
 * link. Follow Me polls RSSI on the main-thread handler, averages recent samples into a distance
 * ratio and alarms below a stored threshold, while disconnects reset per-link state and repeated
 * connects are throttled by a lockout counter.
 */
package com.mirodor.app.backservices.ble

import app.repository.UserAccountRepository
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import bleconnection.ConnectionListener
import ble.RssiCallback
import bleconnection.FindMeState
import bleconnection.GattConnection
import bleconnection.MockConnection
import ble.DataReceivedCallback as ReadCallback
import bleconnection.SoundType
import com.mirodor.app.backservices.ble.FollowMeStore as FollowMeHelper
import ble.DataSentCallback as WriteCallback
import bleconnection.readIntValue
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.ConnectionState
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.SOSTriggerMode
import com.mirodor.app.ui.settings.DevDeviceSettingsFragment
import com.mirodor.app.ui.settings.DevOptionsFragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import common.AppStateUtils
import app.settings.AppPreferences as SharedPrefsStorage
import app.settings.FeatureSupport.isFeatureSupported
import devoptions.storage.RemoteAlertManager as DeveloperOptionsStorage
import app.datasource.SosSetting as FirmwareFeature
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import java.util.Random
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messagepack.BatteryEvent
import messagepack.BootInfoEvent
import messagepack.CapabilityRequestEvent
import messagepack.ConsoleChallengeEvent
import messagepack.CrcMismatchEvent
import messagepack.DebugInfoEvent
import messagepack.FirmwareVersionEvent
import messagepack.IdentifierEvent
import messagepack.MessagePackCommands
import messagepack.MessagePackEvent
import messagepack.MessagePackProcessor
import messagepack.PingEvent
import messagepack.RegistrationStateEvent
import messagepack.RemoteAlertEvent
import messagepack.StatusEvent
import messagepack.UtcTimestampEvent
import messagepack.WifiListEvent
import messagepack.WifiNetwork
import metrics.MetricsHandler
import model.AccountRole
import devices.DeviceType
import org.msgpack.template.Templates
import places.PlaceWithDevices
import places.TrustedPlaceItem
import places.entity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogging
import utils.HexUtils
import com.mirodor.util.LocationUtils
import device.command.Message as DeviceMessage
import device.command.PacketProcessor
import util.tickerFlow
/**
 * Connects and registers one device.
 */
class JioBluetoothDevice(
    bluetoothDevice: BluetoothDevice?,
    private val mListener: DeviceListener,
    private val mContext: Context,
    device: TrackingDeviceEntity,
    private val mUserAccountRepository: UserAccountRepository,
    private val mSharedPrefsStorage: SharedPrefsStorage,
    private val analyticsHandler: AnalyticsHandler,
    private val remoteLogging: RemoteLogging,
    private val developerOptionsStorage: DeveloperOptionsStorage,
    private val externalScope: CoroutineScope,
    private val metricsHandler: MetricsHandler
) : ConnectionListener, RssiCallback, BleTrackerDevice {

    companion object {
        /**
         * Cap on stored RSSI samples; addRssiSample drops the oldest entry once the list holds
         * this many.
         */
        private const val MAX_RSSI_SAMPLES = 20
        /**
         * Starting value of rssiThreshold, and the far end of the distance scale that
         * rssiPollRunnable uses when only plain RSSI reads run.
         */
        private const val MIN_RSSI = -80
        /**
         * Signal level that getDistanceFromRssi maps to ratio 0; readings stronger than this give
         * a negative ratio.
         */
        private const val MAX_RSSI = -40
        private const val RSSI_READ_INTERVAL_SLOW_MS = 2000L // Slower read interval when follow me is not active
        /**
         * Grace period after losing a link that had reported status before latestBuzzAck reports
         * it lost; connectSerialNumber cancels it when the serial number arrives again.
         */
        private const val RECONNECT_DELAY_MS = 25000L

        /**
         * Average-and-alarm period while Follow Me is on, and the first delay of rssiPollRunnable
         * after startRssiReads.
         */
        private const val RSSI_READ_INTERVAL_MS = 1000L
        /**
         * Age limit for samples counted by calculateAverageRssi when Follow Me is off.
         */
        private const val RSSI_WINDOW_MS = 8000L
        private const val RSSI_RECENT_WINDOW_MS = 4000L // Used when we need to react fast (follow me)

        /**
         * Delay before statusRunnable reports CONNECTED after a registered tracker's serial number
         * is set.
         */
        private const val STATUS_DELAY_MS = 5000L
        /**
         * Gap between RSSI reads while Follow Me is on; RSSI_SLOW_READ_DELAY_MS applies to plain
         * RSSI reads.
         */
        private const val SHORT_DELAY_MS = 300L
        private const val RSSI_SLOW_READ_DELAY_MS = 1200L

        private const val AUTH_TIMEOUT_MS = 20000L // Timeout for Authentication operation

        /**
         * Duration sent with every ping response command.
         */
        private const val PING_DURATION_MS = 1200L

        // How long to wait for a command to be written or acknowledged
        private const val RESPONSE_TIMEOUT_MS = 10000L

        /**
         * Encrypts the wifi password with AES/CBC, keyed with the SHA-256 of the ICCID.
         * The password is padded with NUL characters to a multiple of 32.
         */
        private fun encryptWifiPassword(
            iccid: String?,
            iv: ByteArray,
            password: String,
            interfaceVersion: Int
        ): ByteArray? {
            // Any failure, including a null ICCID reaching the !! below, is caught and turns into
            // a null result.
            return try {
                val builder = StringBuilder(password)
                // Pads by UTF-8 byte length, not character count, because the cipher below has no
                // padding and needs whole 16-byte blocks; e.g. a 10-byte password gets 22 NULs to
                // reach 32 bytes, a 33-byte one grows to 64, and an empty one stays empty.
                while (builder.toString().toByteArray().size % 32 != 0) {
                    builder.append("\u0000")
                }
                val paddedPassword = builder.toString()
                timber.log.Timber.d("Pw length is: %s", password.length)
                timber.log.Timber.d("Base 64 initial vector is: %s", Base64.encodeToString(iv, Base64.DEFAULT))

                val ivSpec = IvParameterSpec(iv)

                // The 32-byte SHA-256 digest of the ICCID is used directly as an AES-256 key.
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(iccid!!.toByteArray())
                val digestBytes: ByteArray = messageDigest.digest()

                val keySpec = SecretKeySpec(digestBytes, "AES")
                // NoPadding works only because the loop above made the input a multiple of 32
                // bytes, that is whole AES blocks.
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                cipher.doFinal(paddedPassword.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Decodes a single-write packet for logging: a leading 0 byte marks the unchunked format,
         * whose first 5 bytes are the header, and the rest is read as a list of MessagePack
         * values. Chunked data and parse failures give an empty list.
         */
        private fun decodeCommandPackets(bytes: ByteArray): List<org.msgpack.type.Value> {
            val mp = org.msgpack.MessagePack()

            if (bytes[0] == 0.toByte()) {
                try {
                    return mp.read(Arrays.copyOfRange(bytes, 5, bytes.size), Templates.tList(Templates.TValue))
                } catch (e: Exception) {
                    e.printStackTrace()
                    timber.log.Timber.i("ERROR: Can't parse command packets.")
                }
            }

            return ArrayList()
        }
    }

    /**
     * Starts 6 s in the past so the 5 s gap check in shouldConnect lets the first connection
     * through; handleDisconnect moves it to the moment of each disconnect.
     */
    private var lastConnectTime = System.currentTimeMillis() - 6000
    /**
     * Negotiated ATT MTU, starting at the BLE default of 23; sendBytes uses it to choose between
     * one write and chunks. It is not assigned anywhere in this class.
     */
    internal var mtuSize: Int = 23
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /** Device data this connection is for. */
    override var trackingDevice: TrackingDeviceEntity = device
        private set

    /**
     * Follow Me alarm threshold in dBm, set by loadRssiThreshold; averages below it start the
     * alarm.
     */
    private var rssiThreshold = MIN_RSSI
    /**
     * Find-me state driven by toggleFindMe, activateFindMe and disableFindMe; handleDisconnect
     * resets it to Stopped.
     */
    var connectionState: FindMeState = FindMeState.Stopped
        private set
    private val findMeScopeJob: CompletableJob = Job()
    /**
     * Find-me progress fraction: raised by 1/duration each second while the find-me ticker runs
     * and reset to 0 when that job completes; exposed as firstConnectFlow.
     */
    private var progressQueue: MutableStateFlow<Float> = MutableStateFlow(0f)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Battery level as the tracker reported it; -1 before any report and -2 after latestBuzzAck
     * gives up on a lost link.
     */
    var batteryLevel: String = "-1"
        private set
    /**
     * Last distance ratio; 40.0 before any ratio and after each disconnect, while
     * getDistanceFromRssi returns at most 1.0.
     */
    private var distance = 40.0
    /**
     * Protocol level read at connect; it stays -1 until then, so every version-gated command is
     * skipped before the version is known.
     */
    var interfaceVersion: Int = -1
        private set
    /**
     * Last status code from a StatusEvent; -1 before the first.
     */
    var status: Int = -1
        private set
    /**
     * RX chunks waiting for the done indication; processMessagePackDone hands them to both
     * processors and clears the list, and handleDisconnect clears it as well.
     */
    private val messageQueue = ArrayList<ByteArray>()
    private val remoteMessageProcessor = MessagePackProcessor()
    /**
     * Lockout rule used by connectToDevice: more than 10 counted attempts within 30 minutes of the
     * first one block further connects until the 30 minutes have passed.
     */
    private val maxConnectionAttempts = 10
    private val connectionLockoutDurationMs = 1800000L
    /**
     * Newest sample first; copy-on-write, so iterating it in calculateAverageRssi never fails
     * while addRssiSample changes it.
     */
    private val rssiSamples = CopyOnWriteArrayList<FollowMeHelper.RssiSample>()
    /**
     * The extra buffer slot lets tryEmit succeed from non-suspending code; distanceStateFlow
     * exposes it read-only.
     */
    private val distanceChannel = MutableSharedFlow<Double>(extraBufferCapacity = 1)
    private val distanceFlow = distanceChannel.asSharedFlow()
    /**
     * No replay and one buffer slot: only collectors present when a new remote alert id arrives
     * see its active flag.
     */
    private val followMeChannel = MutableSharedFlow<Boolean>(0, 1)
    /**
     * Alert id of the last RemoteAlertEvent; a repeat of the same id is acknowledged but not
     * emitted again.
     */
    var remoteAlertId: Int = -1

    var serialNumber: String? = null
        private set
    /**
     * Hash of the serial number, passed to the listener's alarm callbacks; 0 until
     * connectSerialNumber sets it.
     */
    var serialHash: Int = 0
        private set
    var firmwareVersion: String? = null
        private set
    /**
     * Key of the stored Follow Me and alarm flags, derived from the serial number in
     * connectSerialNumber; null before that.
     */
    private var followMeKey: String? = null
    /**
     * Set by the first StatusEvent of a link, which also ends the authentication timeout; cleared
     * by latestBuzzAck and by disconnectAlarmAction.
     */
    var statusReceived: Boolean = false
        private set
    var followMeEnabled: Boolean = false
        private set
    var alarmActive: Boolean = false
        private set
    var alarmSnoozed: Boolean = false
        private set
    /**
     * True while a lost link waits out its reconnect window; a forced disconnect also sets it, so
     * the next serial number counts as a reconnect.
     */
    var reconnectPending: Boolean = false
        private set
    /**
     * True when the last status was 19 or 20 and false for any other; null before the first status
     * and after latestBuzzAck runs.
     */
    var wifiHintState: Boolean? = null
        private set
    var isCharging: Boolean = false
        private set
    var debugInfo: BootInfoEvent? = null
    var remoteAlertTimestamp: Long? = null
    /**
     * Plain RSSI reads without Follow Me, started by enableRssiReads; while set, onDistanceUpdated
     * publishes distances but never alarms.
     */
    var rssiReadTaskActive: Boolean = false
        private set
    /**
     * Follows the developer options BLE block flow collected in init; shouldConnect refuses new
     * connects while it is set.
     */
    private var connectionBlocked: Boolean = false
    /**
     * Repeating registration job from writeDeviceRegistered; cancelled when the tracker confirms
     * registration, on disconnect and before a new one starts.
     */
    internal var connectTimeoutJob: Job? = null
    /**
     * Forces a disconnect if no status arrives within AUTH_TIMEOUT_MS after the ICCID write is
     * queued.
     */
    private var authTimeoutJob: Job? = null
    /**
     * Counts connect attempts and device-id mismatches for the lockout in connectToDevice.
     */
    var connectionLockoutCount: Int = 0
        private set
    private var lockoutStartTime: Long = 0L
    /**
     * Id of the metrics session opened in onConnected and closed in onConnectionLost; metric
     * events are recorded only while it is set.
     */
    private var connectionMetricId: UUID? = null
    private var connection: BluetoothConnection? = null
    /**
     * Set by disconnect and cleared by handleDisconnect; while set, tracker pings get no response.
     */
    private var disconnectPending: Boolean = false
    /**
     * Set by requestConnection; cleared by the first status, a forced disconnect or
     * handleDisconnect.
     */
    var connectRequested: Boolean = false
    var deviceUnregistered: Boolean = false
        private set
    private var findMeJob: Job? = null
    var registrationPending: Boolean = false
        private set

    /**
     * Runs RECONNECT_DELAY_MS after losing a link that had reported status, or at once otherwise.
     * With Follow Me on, the lost link becomes a disconnect alarm. A link that never reported
     * status is only reported disconnected when Bluetooth is off, blocked or disabled for this
     * tracker, so an ordinary failed first connect stays quiet. Per-link readings are then reset,
     * with battery set to -2.
     */
    private val latestBuzzAck = Runnable {
        log("Running try reconnect runnable")
        if (followMeEnabled) {
            handler.post(disconnectAlarmAction)
        }
        if (!statusReceived) {
            val adapter = bluetoothAdapter
            if (adapter != null && !adapter.isEnabled || connectionBlocked ||
                DevDeviceSettingsFragment.isBluetoothDisabled(mContext, trackingDevice.deviceId)
            ) {
                mListener.onDisconnected(serialNumber, followMeEnabled)
                handler.postDelayed(disconnectedStatusRunnable, 5000L)
            }
        } else {
            mListener.onDisconnected(serialNumber, followMeEnabled)
            handler.postDelayed(disconnectedStatusRunnable, 5000L)
        }
        statusReceived = false
        reconnectPending = false
        batteryLevel = "-2"
        wifiHintState = null
        isCharging = false
    }

    /**
     * Reports CONNECTED with the current battery and charging state; posted STATUS_DELAY_MS after
     * a registered serial arrives and removed on disconnect.
     */
    private val statusRunnable = Runnable {
        mListener.onConnectionStateChanged(serialNumber, batteryLevel, ConnectionState.CONNECTED, isCharging)
    }

    /**
     * Posted 5 s after a lost link is given up; it reports only for a known serial number whose
     * record is registered.
     */
    private val disconnectedStatusRunnable = Runnable {
        if (serialNumber != null && trackingDevice.registered) {
            mListener.onConnectionStateChanged(serialNumber, "-1", ConnectionState.DISCONNECTED, false)
        }
    }

    /**
     * Reads RSSI again and again while connected and either Follow Me or plain RSSI reads are on.
     * It stops rescheduling itself once neither holds, which is how stopRssiReads and disconnects
     * end it.
     */
    private val rssiReadTask: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (isConnected && (followMeEnabled || rssiReadTaskActive)) {
                    readRssi()
                    handler.postDelayed(this, if (followMeEnabled) SHORT_DELAY_MS else RSSI_SLOW_READ_DELAY_MS)
                }
            }
        }
    }

    /**
     * Disconnect alarm: marks the alarm on, plays the disconnect sound, tells the listener the
     * alarm comes from a disconnect and clears statusReceived.
     */
    private val disconnectAlarmAction: () -> Unit = {
        alarmActive = true
        playAlarm(SoundType.DISCONNECT)
        mListener.onFollowMeAlarm(true, serialNumber, serialHash)
        mListener.onStateChanged()
        statusReceived = false
    }

    /**
     * **
     * Distance Measurement
     * ** *
     */
    private val rssiPollRunnable = object : Runnable {
        // Each tick turns the trimmed sample average into a distance ratio and passes it on; with
        // Follow Me on the stored threshold is the far end of the scale, otherwise -80. Like
        // rssiReadTask it stops when the link drops or both modes are off.
        override fun run() {
            if ((isConnected && followMeEnabled) || (isConnected && rssiReadTaskActive)) {
                val aveRssi = calculateAverageRssi(rssiSamples)
                val radius = if (followMeEnabled) rssiThreshold else MIN_RSSI
                val averageRssi = aveRssi.toDouble()
                onDistanceUpdated(getDistanceFromRssi(radius, averageRssi), averageRssi)
                val nextPollInterval = if (followMeEnabled) RSSI_READ_INTERVAL_MS else RSSI_READ_INTERVAL_SLOW_MS
                handler.postDelayed(this, nextPollInterval)
            }
        }
    }

    init {
        log("INITIALIZING JIOBLUETOOTH DEVICE CLASS!!!!")
        // Picks up a tracker that was mid-activation when this object was built, so
        // registrationPending holds until the tracker confirms registration.
        if (mSharedPrefsStorage.getOobeState(trackingDevice.deviceId) == SharedPrefsStorage.Companion.OobeState.Activating) {
            registrationPending = true
            mListener.onStateChanged()
        }
        // Keeps connectionBlocked in step with developer options for as long as externalScope
        // lives.
        externalScope.launch {
            developerOptionsStorage.bleConnectionBlockedFlow().collect { blocked ->
                connectionBlocked = blocked
            }
        }
        // Every parsed tracker event is handled here on externalScope; activateAlert, disableAlert
        // and consoleStatusFlow collect the same events separately through messageEvents.
        remoteMessageProcessor.events.onEach { event ->
            when (event) {
                is CrcMismatchEvent -> {
                    // CRC errors are only counted in the connection metrics.
                    connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.crc_mismatch) }
                }
                is BatteryEvent -> {
                    isCharging = event.isCharging
                    // The listener hears only of a changed level, and only once the serial number
                    // is known; the charging flag is stored either way.
                    if (batteryLevel != event.level) {
                        batteryLevel = event.level
                        if (serialNumber != null) {
                            log("Sent battery level message with serial number: $serialNumber and battery level $batteryLevel")
                            mListener.onBatteryLevelChanged(serialNumber, batteryLevel, isCharging)
                        }
                    }
                }
                is FirmwareVersionEvent -> {
                    firmwareVersion = event.version
                    log("Firmware version is: [$firmwareVersion]")
                    mListener.onFirmwareVersionReceived(trackingDevice.deviceId, event.version)
                }
                is BootInfoEvent -> {
                    debugInfo = event
                }
                is CapabilityRequestEvent -> {
                    sendLocationServicesState()
                }
                is RegistrationStateEvent -> {
                    // Publishes (61, registered) for callers waiting on registration through
                    // bleResponsePublishSubject.
                    bleResponsePublishSubject.onNext(Pair(61, event.isRegistered))
                    // Tracker says it is not registered: an admin whose record is registered makes
                    // it register again, repeating until it confirms.
                    if (!event.isRegistered) {
                        deviceUnregistered = true
                        if (trackingDevice.registered && trackingDevice.accountRole == AccountRole.ADMIN) {
                            log("Writing device registered command")
                            writeDeviceRegistered()
                        }
                    } else {
                        // Tracker is registered: the registration repeat stops and a pending
                        // activation is finished. If the app's record is no longer registered, an
                        // admin tells the tracker so, which also forces a disconnect 2 s later.
                        deviceUnregistered = false
                        connectTimeoutJob?.cancel()
                        if (mSharedPrefsStorage.getOobeState(trackingDevice.deviceId) == SharedPrefsStorage.Companion.OobeState.Activating) {
                            mSharedPrefsStorage.saveOobeState(trackingDevice.deviceId, SharedPrefsStorage.Companion.OobeState.Activated)
                            mListener.onStateChanged()
                        }
                        registrationPending = false
                        if (!trackingDevice.registered && trackingDevice.accountRole == AccountRole.ADMIN) {
                            log("Writing device unregistered command")
                            connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.force_unregister) }
                            sendDeviceUnregistered()
                        }
                    }
                }
                is StatusEvent -> {
                    bleResponsePublishSubject.onNext(Pair(30, event.status))
                    val previousStatus = status
                    status = event.status
                    val previousWifiHintState = wifiHintState
                    // Status 19 or 20 sets the hint state true (see isWifiEnabled); any other
                    // status sets it false.
                    wifiHintState = status == 19 || status == 20
                    // A status shows that authentication went through, so the auth timeout ends
                    // here.
                    authTimeoutJob?.cancel()
                    if (!statusReceived) {
                        statusReceived = true
                        connectRequested = false
                        mListener.onFirstStatusReceived(serialNumber)
                    }
                    // The listener hears of a change in hint state or of status leaving 5 or 6;
                    // e.g. 5 to 7 notifies even when the hint state stays false.
                    if (previousWifiHintState != wifiHintState ||
                        (previousStatus == 5 || previousStatus == 6) && status != 5 && status != 6
                    ) {
                        mListener.onWifiHintStateChanged()
                    }
                    // Trackers below interface 2 send no registration event: here status 1 or 2 is
                    // handled as unregistered and any other as registered, with the same steps as
                    // for RegistrationStateEvent.
                    if (interfaceVersion < 2) {
                        if (status == 1 || status == 2) {
                            deviceUnregistered = true
                            if (trackingDevice.registered && trackingDevice.accountRole == AccountRole.ADMIN) {
                                log("Writing device registered command")
                                writeDeviceRegistered()
                            }
                        } else {
                            connectTimeoutJob?.cancel()
                            deviceUnregistered = false
                            if (mSharedPrefsStorage.getOobeState(trackingDevice.deviceId) == SharedPrefsStorage.Companion.OobeState.Activating) {
                                mSharedPrefsStorage.saveOobeState(trackingDevice.deviceId, SharedPrefsStorage.Companion.OobeState.Activated)
                                registrationPending = false
                                mListener.onStateChanged()
                            }
                            if (!trackingDevice.registered && trackingDevice.accountRole == AccountRole.ADMIN) {
                                log("Writing device unregistered command")
                                connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.force_unregister) }
                                sendDeviceUnregistered()
                            }
                        }
                    }
                }
                is DebugInfoEvent -> {
                    log("On debug info received")
                    // Serializes the debug map to JSON; it is forwarded only if a boot info event
                    // came earlier on this link, since the boot time is taken from it.
                    val moshi = Moshi.Builder().build()
                    val type = Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, Any::class.java)
                    val adapter: JsonAdapter<Map<Int, Any>> = moshi.adapter(type)
                    val json = adapter.toJson(event.debugInfo)
                    connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.debug_info_received) }
                    if (debugInfo != null) {
                        mListener.onDebugInfoReceived(
                            trackingDevice.deviceId,
                            json,
                            debugInfo?.bootTime!!,
                            debugInfo?.resetReason ?: 0,
                            remoteAlertTimestamp
                        )
                    }
                }
                is WifiListEvent -> {
                    // Only admins receive the scanned Wi-Fi networks.
                    if (trackingDevice.accountRole == AccountRole.ADMIN) {
                        mListener.onWifiNetworksReceived(trackingDevice.deviceId, event.networks, this@JioBluetoothDevice)
                    }
                }
                is PingEvent -> {
                    // Answers each ping unless a disconnect is under way; the answer asks for
                    // pairing only while the app is in the background and the manager allows ping
                    // responses.
                    if (!disconnectPending) {
                        sendWifiPairing(
                            if (!AppStateUtils.isAppInForeground(mContext)) JioBluetoothManager.isPingResponseEnabled() else false
                        )
                    }
                    mListener.onPingReceived()
                }
                is IdentifierEvent -> {
                    log("Processing identifier ${event.identifier}")
                    // A tracker reporting another id is dropped, and the mismatch counts towards
                    // the connection lockout.
                    if (trackingDevice.deviceId != event.identifier) {
                        timber.log.Timber.i("Device id does not match!!!! Disconnecting!!!!!!")
                        connectionLockoutCount += 1
                        connection?.disconnect()
                    }
                }
                is RemoteAlertEvent -> {
                    log("Received remote alert confirmation from BT device: $event")
                    val alertActive = event.isActive
                    val ackId = event.ackId
                    // Every remote alert event is acknowledged, but the Follow Me flow sees only
                    // an alert id it has not seen before.
                    sendRemoteAlertAck(ackId)
                    if (remoteAlertId != event.alertId) {
                        remoteAlertId = event.alertId
                        followMeChannel.tryEmit(alertActive)
                    }
                }
                is ConsoleChallengeEvent -> {
                    log("Received console challenge request: ${event.challenge}")
                }
                is UtcTimestampEvent -> {
                    log("UTC timestamp: ${event.timestamp}")
                    // Kept for the next debug info report and cleared on disconnect.
                    remoteAlertTimestamp = event.timestamp
                }
                else -> {}
            }
        }.launchIn(externalScope)
    }

    /** Bluetooth device this connection is for. */
    private var bluetoothDevice: BluetoothDevice? = bluetoothDevice

    init {
        // Runs after bluetoothDevice above is initialized; connectStoredDevice reads that
        // property, so the connect has to come after its declaration.
        connectStoredDevice()
    }

    val distanceStateFlow: SharedFlow<Double>
        get() = distanceFlow

    val followMeStateFlow: SharedFlow<Boolean>
        get() = followMeChannel.asSharedFlow()

    /**
     * Exposes progressQueue, the find-me progress fraction that toggleFindMe advances.
     */
    val firstConnectFlow: MutableStateFlow<Float>
        get() = progressQueue

    /**
     * The processor's shared event stream; collectors here see the same events the init handler
     * sees.
     */
    val messageEvents: Flow<MessagePackEvent>
        get() = remoteMessageProcessor.events

    /** The tracker's answers to a console-enable request: a challenge to sign, then whether it is on. */
    fun consoleStatusFlow(): Flow<device.command.Message> =
        remoteMessageProcessor.events.filterIsInstance<ConsoleChallengeEvent>().map { event ->
            event.challenge?.let { device.command.ConsoleChallengeResponse(it) } ?: device.command.ConsoleEnabled(event.enabled)
        }

    /**
     * False while no connection has been created.
     */
    val isConnected: Boolean
        get() = connection?.isConnected ?: false

    val isConnecting: Boolean
        get() = connection?.isConnecting ?: false

    /** The latest signal strength read from the tracker (dBm); Int.MIN_VALUE before any reading. */
    val rssi: Int
        get() = rssiSamples.firstOrNull()?.rssi ?: Int.MIN_VALUE

    /** True once a connection to this tracker has been set up (and so attempted). */
    val isConnectionAttemptedFlag: Boolean
        get() = connection != null

    /**
     * Decided by firmware version; it picks between multi-slot and single-slot Wi-Fi commands and
     * gates the preferred-Wi-Fi command.
     */
    val isMultipleWifi: Boolean
        get() = isFeatureSupported(firmwareVersion, null, FirmwareFeature.MULTIPLE_WIFI)

    /** The mobile fence is Follow Me: on while followMeEnabled. */
    val isMobileFenceOn: Boolean
        get() = followMeEnabled

    val isFollowMeOn: Boolean
        get() = followMeEnabled

    /** Follow Me holding the tracker on its BLE leash (on and connected). */
    val isVirtualLeashOn: Boolean
        get() = followMeEnabled && isConnected

    /** The leash alarm is sounding (active and not snoozed). */
    val isLeashAlarming: Boolean
        get() = alarmActive && !alarmSnoozed

    /**
     * Bond state of the system Bluetooth device; false while no device is set.
     */
    val isBonded: Boolean
        get() = bluetoothDevice?.bondState == BluetoothDevice.BOND_BONDED

    /** In BLE range: the link is up. */
    val isInRange: Boolean
        get() = isConnected

    /** Connected and its status has come in (see isAssociated). */
    val isWithYou: Boolean
        get() = isAssociated()

    /** Connected and still waiting for the tracker's status after the sync request. */
    val isSyncing: Boolean
        get() = isConnected && !statusReceived

    /**
     * Turns the mobile fence (Follow Me) on and returns its RSSI threshold. An automatic start
     * (ignoreIfHost) leaves a fence that is already on as it is.
     */
    fun startMobileFence(shouldToggleCommand: Boolean, ignoreIfHost: Boolean): Int {
        if (ignoreIfHost && followMeEnabled) {
            return rssiThreshold
        }
        return activateFollowMe(shouldToggleCommand)
    }

    fun stopMobileFence() = deactivateFollowMe()

    /* ------------------------------------------------------------------
       JIOBITDEVICE CALLBACKS
       ------------------------------------------------------------------ */
    override fun onLog(message: String) {
        log(message)
    }

    /**
     * Start of the connect sequence: the RX subscriptions go in before the authentication write so
     * its follow-up messages have listeners, then a metrics session opens and the ICCID is
     * written; the connected time starts here.
     */
    override fun onConnected() {
        log("On connection received")
        registerMessageListeners()
        connectionMetricId = metricsHandler.startSession(MetricsHandler.Session.ble_connection)
        authenticateMirodor()
        connectedAtMillis = System.currentTimeMillis()
    }

    override fun onRssiRead(rssi: Int) {
        // Each reading is time-stamped on arrival; the averaging uses these times for its 4 s or 8
        // s window.
        addRssiSample(FollowMeHelper.RssiSample(rssi, System.currentTimeMillis()))
    }

    /**
     * Resets the link state first, then ends the metrics session with hardware, firmware, profile
     * and last battery level.
     */
    override fun onConnectionLost() {
        connectedAtMillis = 0L
        handleDisconnect()
        val metricId = connectionMetricId
        if (metricId != null) {
            metricsHandler.endSession(
                metricId,
                mapOf(
                    "hw_revision" to (trackingDevice.hwRevision?.name ?: ""),
                    "fw_version" to firmwareVersion.toString(),
                    "profile_type" to (trackingDevice.profileType?.name ?: ""),
                    "battery_level_on_disconnect" to batteryLevel
                )
            )
            connectionMetricId = null
        }
    }

    /**
     * Resets per-link state after a lost connection. A link that had reported status gets
     * RECONNECT_DELAY_MS before latestBuzzAck reports it; otherwise, or if a reconnect was already
     * pending, latestBuzzAck runs at once and the pending flag is cleared.
     */
    private fun handleDisconnect() {
        log("Handle DISCONNECT Called")
        lastConnectTime = System.currentTimeMillis()
        disconnectPending = false
        connectTimeoutJob?.cancel()
        authTimeoutJob?.cancel()
        messageQueue.clear()
        // An unregistered tracker going away is reported as unregistered as well.
        if (!trackingDevice.registered) {
            mListener.onDeviceUnregistered()
        }
        connectionState = FindMeState.Stopped
        connectRequested = false
        deviceUnregistered = false
        debugInfo = null
        remoteAlertTimestamp = null

        if (!reconnectPending && statusReceived) {
            reconnectPending = true
            handler.postDelayed(latestBuzzAck, RECONNECT_DELAY_MS)
            mListener.onReconnecting(serialNumber, followMeEnabled)
        } else {
            handler.post(latestBuzzAck)
            reconnectPending = false
        }

        // Distance returns to the far value; subscribers only hear it if distances were being
        // produced.
        distance = 40.0
        if (followMeEnabled || rssiReadTaskActive) {
            distanceChannel.tryEmit(40.0) // Default to max distance
            mListener.onStateChanged()
        }
        // rssiReadTask is not removed here; it ends on its next run because the link is down.
        rssiReadTaskActive = false
        handler.removeCallbacks(statusRunnable)
        handler.removeCallbacks(rssiPollRunnable)
    }

    /**
     * Start an alarm and repeat its sound until it is stopped or snoozed.
     */
    fun playAlarm(soundType: SoundType) {
        // The runnable replays the sound every 2 s while the alarm is on and not snoozed, and ends
        // by not rescheduling once stopAlarm or a snooze changes that.
        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_mobile_fence_alert)

        alarmActive = true
        val runnable = object : Runnable {
            override fun run() {
                if (alarmActive && !alarmSnoozed) {
                    FollowMeHelper.playAlarm(soundType, mContext)
                    handler.postDelayed(this, 2000)
                    alarmActive = true
                }
            }
        }

        // Stored so connectSerialNumber can restart the alarm after a reconnect.
        FollowMeHelper.setAlarmFlag(true, followMeKey, mContext) // Set FollowMe to alarm state

        mListener.onStateChanged()
        handler.post(runnable)
    }

    fun log(message: String) {
        timber.log.Timber.d("${trackingDevice.deviceId} (${bluetoothDevice?.name}) - $message")
    }

    /**
     * With shouldToggleCommand true Follow Me turns on locally even without a link and sends no
     * mode command; with false it needs a link and sends mode 2. The threshold is loaded and
     * returned in every case; disconnectCommand picks -95 instead of the stored value.
     */
    fun activateFollowMe(shouldToggleCommand: Boolean, disconnectCommand: Boolean = false): Int {
        loadRssiThreshold(disconnectCommand)
        if (!shouldToggleCommand && !isConnected) {
            log("Cannot activate Follow Me. Device not connected over BLE.")
        } else {
            if (!shouldToggleCommand && isConnected) {
                sendFollowMeCommand(2)
            }
            // Clears plain RSSI mode so the tasks keep running under Follow Me and
            // onDistanceUpdated can alarm.
            stopRssiReads()
            followMeEnabled = true
            FollowMeHelper.setFollowFlag(true, followMeKey, mContext)

            alarmSnoozed = false

            mListener.onStateChanged()

            startRssiReads()
        }
        return rssiThreshold
    }

    /**
     * Stored per tracker in the follow_me preferences; with nothing stored the current value
     * stays, -80 on first use.
     */
    private fun loadRssiThreshold(useDefault: Boolean) {
        val message: String
        if (useDefault) {
            rssiThreshold = -95
            message = "Rssi Threshold set to default: -95"
        } else {
            rssiThreshold = mContext.getSharedPreferences("follow_me", Context.MODE_PRIVATE)
                .getInt(FollowMeHelper.rssiKeyFor(trackingDevice.deviceId), rssiThreshold)
            message = "Rssi Threshold set to: $rssiThreshold"
        }
        log(message)
    }

    /**
     * Trackers on interface 0 or 1 get mode 0, newer ones mode 3. The RSSI tasks end by themselves
     * once plain reads are also off.
     */
    fun deactivateFollowMe() {
        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_mobile_fence_off)

        if (isConnected) {
            if (interfaceVersion <= 1) {
                sendFollowMeCommand(0)
            } else {
                sendFollowMeCommand(3) // stopped
            }
        }
        followMeEnabled = false

        alarmSnoozed = false
        alarmActive = false

        mListener.onStateChanged()
        mListener.onAlarmStopped(serialHash)

        FollowMeHelper.setFollowFlag(false, followMeKey, mContext)

        // Stop if not connected
        if (!isConnected) {
            mListener.onDisconnected(serialNumber, followMeEnabled)
        }
    }

    /**
     * Reloads the stored threshold and sends the stop and then the start command; nothing happens
     * without a link.
     */
    fun restartFollowMe() {
        if (isConnected) {
            stopRssiReads()
            deactivateFollowMe()
            activateFollowMe(false)
        }
    }

    /**
     * Maps the average linearly, 0 at -40 dBm and 1 at the threshold, capped at 1. E.g. threshold
     * -80 and average -60 give (-60 + 40) / (-80 + 40) = 0.5; an average of -90 gives 1.25,
     * returned as 1.0. An average of exactly 0 means too few samples and keeps the last distance.
     */
    private fun getDistanceFromRssi(rssiThreshold: Int, averageRssi: Double): Double {
        log("rssi threshold: $rssiThreshold ave rssi $averageRssi")

        if (averageRssi == 0.0) {
            return distance
        }

        val ratio: Double = (averageRssi - MAX_RSSI) * 1.0 / (rssiThreshold - MAX_RSSI)
        if (ratio > 1.0) {
            return 1.0
        }
        return ratio
    }

    /**
     * Returns 0, meaning no result, with fewer than 10 stored samples or 2 or fewer recent ones.
     * Otherwise it averages the recent samples without the highest and the lowest, using integer
     * division. E.g. recent -60, -62, -70 and -58: (-250 + 58 + 70) / 2 = -61.
     */
    private fun calculateAverageRssi(samples: List<FollowMeHelper.RssiSample>): Int {
        if (samples.size < 10) {
            return 0
        }
        val now = System.currentTimeMillis()

        var best = Int.MAX_VALUE
        var worst = Int.MIN_VALUE
        var collectedRssi = 0
        var count = 0

        for (sample in samples) {
            // Follow Me only looks at the last 4 s so it reacts quickly; otherwise the last 8 s
            // count.
            if (sample.timestamp < now - (if (followMeEnabled) RSSI_RECENT_WINDOW_MS else RSSI_WINDOW_MS)) {
                continue
            }
            count++
            collectedRssi += sample.rssi
            if (sample.rssi > worst) {
                worst = sample.rssi
            }
            if (sample.rssi < best) {
                best = sample.rssi
            }
        }

        log("Used RSSI count:$count")

        if (count <= 2) {
            return 0
        }

        // Remove the best and the worst reading
        return (collectedRssi - worst - best) / (count - 2)
    }

    /**
     * The newest sample goes to index 0. A full list loses its oldest entry, and a sample within
     * 50 ms of the newest replaces it; e.g. readings at 1000 and 1030 ms leave only the 1030 one.
     */
    private fun addRssiSample(sample: FollowMeHelper.RssiSample) {
        if (rssiSamples.size == MAX_RSSI_SAMPLES) {
            rssiSamples.removeAt(MAX_RSSI_SAMPLES - 1)
        }
        // Replace a reading that arrived less than 50ms after the previous one
        if (rssiSamples.size > 0 && sample.timestamp - rssiSamples[0].timestamp < 50L) {
            rssiSamples.removeAt(0)
        }
        rssiSamples.add(0, sample)
    }

    /**
     * Called when the distance is updated.
     */
    private fun onDistanceUpdated(distance: Double, averageRssi: Double) {
        // The distance is always published; the alarm steps below run only for Follow Me, not for
        // plain RSSI reads.
        this.distance = distance
        distanceChannel.tryEmit(distance)
        log("--> BLE Distance: $distance")

        if (rssiReadTaskActive) {
            return
        }
        // Ignore the tracker if it is not in following mode
        if (!followMeEnabled) {
            return
        }

        // Below the threshold an alarm starts unless one is on or snoozed; at or above it the
        // snooze clears and a running alarm stops. An average of 0 (too few samples) counts as
        // above any negative threshold.
        if (averageRssi < rssiThreshold) {
            if (!alarmActive && !alarmSnoozed) {
                playAlarm(SoundType.ALARM)
                mListener.onFollowMeAlarm(false, serialNumber, serialHash)
            }
        } else {
            alarmSnoozed = false
            if (alarmActive) {
                stopAlarm(false)
            }
        }
    }

    /**
     * snoozed true keeps the alarm off until the signal comes back above the threshold, where
     * onDistanceUpdated clears the snooze.
     */
    private fun stopAlarm(snoozed: Boolean) {
        alarmSnoozed = snoozed
        alarmActive = false
        FollowMeHelper.setAlarmFlag(false, followMeKey, mContext)
        mListener.onAlarmStopped(serialHash)
        mListener.onStateChanged()
    }

    fun snoozeAlarm() {
        stopAlarm(true)
        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_mobile_fence_alert_snooze)
    }

    /**
     * Called by connectToDevice once the lockout period has passed; with the count at 0 the next
     * attempt starts a new period.
     */
    fun resetConnectionLockout() {
        connectionLockoutCount = 0
        lockoutStartTime = 0L
    }

    /**
     * Asks the tracker to drop the link; onBytesSent runs once the write completes.
     */
    private fun sendForceDisconnect(onBytesSent: (ByteArray) -> Unit) {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.forceDisconnect())
        log(list.toString())
        log("Sending force disconnect")
        sendBytes(MessagePackCommands.encode(list), callback = onBytesSent)
    }

    /**
     * Ignored while a start or stop is in flight. Started goes to Stopping and then Stopped once
     * the stop write completes; any other state goes to Starting and then Started. Starting also
     * runs a 1 s ticker adding 1/duration to the progress, e.g. duration 20 adds 0.05 per tick.
     */
    fun toggleFindMe(duration: Int) {
        val state = connectionState
        if (state != FindMeState.Starting && state != FindMeState.Stopping) {
            if (state == FindMeState.Started) {
                connectionState = FindMeState.Stopping
                stopFindMe {
                    connectionState = FindMeState.Stopped
                    mListener.onStateChanged()
                }
            } else {
                connectionState = FindMeState.Starting
                sendFindMeCommand(duration) {
                    connectionState = FindMeState.Started
                    mListener.onStateChanged()
                }
                findMeJob?.cancel()
                // Created lazily so the completion handler below is attached before the job can
                // run; completion, including cancellation by stopFindMe, resets the progress to 0.
                findMeJob = externalScope.launch(start = CoroutineStart.LAZY) {
                    tickerFlow(1000L).onEach {
                        progressQueue.update { progress -> progress + 1f / duration }
                    }.collect()
                }
                findMeJob?.invokeOnCompletion {
                    timber.log.Timber.i("findMeTimeoutJob completed: progress: ${firstConnectFlow.value}")
                    firstConnectFlow.update { 0f }
                }
                findMeJob?.start()
            }
            mListener.onStateChanged()
        }
    }

    /**
     * Written with response; the callback, which moves the state on, runs from the write callback.
     */
    private fun sendFindMeCommand(duration: Int, callback: (ByteArray) -> Unit = {}) {
        log("Starting find me")
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.startFindMe(duration))
        sendBytes(MessagePackCommands.encode(list), true, callback)
    }

    private fun stopFindMe(callback: (ByteArray) -> Unit = {}) {
        // Ends the progress ticker before the stop command goes out.
        findMeJob?.cancel()
        findMeScopeJob.cancel()
        log("Stopping find me")
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.stopFindMe())
        sendBytes(MessagePackCommands.encode(list), true, callback)
    }

    /**
     * Mode 2 is sent by activateFollowMe; 0 or 3 stop it depending on interface version, and 0
     * also goes out after connect below interface 2.
     */
    private fun sendFollowMeCommand(mode: Int) {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.followMeMode(mode))
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * Without an ICCID there is nothing to authenticate with, so the link is dropped. Otherwise a
     * 20 s watchdog starts and the ICCID bytes are written; the write callback moves on to reading
     * the interface version. Only a StatusEvent or a disconnect cancels the watchdog.
     */
    private fun authenticateMirodor() {
        if (trackingDevice.iccid.isNullOrEmpty()) {
            connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.auth_failed_no_icid) }
            disconnect(true)
            return
        }

        val authBytes = getIccidBytes()
        if (authBytes != null) {
            authTimeoutJob = externalScope.launch {
                delay(AUTH_TIMEOUT_MS)
                connectionMetricId?.let { metricsHandler.addEvent(it, MetricsHandler.Event.auth_timed_out) }
                log("Disconnecting from device because authentication timed out!")
                disconnect(true)
            }
            connection?.write("Authentication", authBytes, object : WriteCallback {
                override fun onWrite(data: ByteArray) {
                    readInterfaceVersion()
                }
            })
        } else {
            disconnect(true)
            timber.log.Timber.i("Authentication is invalid/null")
        }
    }

    private fun readInterfaceVersion() {
        // Stores the interface version read from the characteristic, then asks for a 187-byte MTU
        // with a listener bound to this device.
        connection?.read("Interface Version", object : ReadCallback {
            override fun onRead(data: ByteArray) {
                val version = readIntValue(data, 17, 0)
                log("Interface version characteristic read successfully: ${version!!}")
                interfaceVersion = version
                connection?.requestMtu(187, MtuChangeListener(this@JioBluetoothDevice))
            }
        })
    }

    private fun readRssi() {
        connection?.readRssi(this)
    }

    private fun registerMessageListeners() {
        // RX carries the chunks of an incoming message; RX Done carries its message id and
        // triggers parsing.
        connection?.subscribe("Message Pack RX", object : ReadCallback {
            override fun onRead(data: ByteArray) {
                pushDebugBytes(data)
            }
        })

        connection?.subscribe("Message Pack RX Done", object : ReadCallback {
            override fun onRead(data: ByteArray) {
                processMessagePackDone(data)
            }
        })
    }

    private fun pushDebugBytes(data: ByteArray) {
        log("Received Message Pack RX indication. Added to queue")
        messageQueue.add(data)
    }

    /**
     * Both processors get the same queued chunks; the queue is cleared afterwards even when the id
     * cannot be read, so a broken message never mixes into the next one.
     */
    private fun processMessagePackDone(data: ByteArray) {
        log("Received Message Pack RX Done Indication. Processing Message Pack")
        val messagePack = org.msgpack.MessagePack()
        try {
            val messageId = messagePack.read(data).asIntegerValue().long
            remoteMessageProcessor.process(messageId, messageQueue, trackingDevice.deviceId)
            packetProcessor.receivePacket(messageId, messageQueue, trackingDevice.deviceId)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        messageQueue.clear()
    }

    /**
     * Sends a message pack packet. Packets that fit into one write get a header of a zero byte
     * and the CRC32; larger ones are split and followed by the CRC on the done characteristic.
     * One message at a time, so the chunks of messages sent from several threads never interleave.
     */
    @Synchronized
    private fun sendBytes(bytes: ByteArray, withResponse: Boolean = false, callback: (ByteArray) -> Unit = {}) {
        val crc = CRC32()
        crc.update(bytes)
        val crcInt = crc.value.toInt()
        // One write when the payload plus its 5-byte header stays within mtuSize - 5: at the
        // default MTU of 23 that is up to 13 payload bytes, at 187 up to 177.
        if (bytes.size + 5 <= mtuSize - 5) {
            // Header: a 0 marker, then the CRC32 with its low byte first; e.g. CRC 0x12345678
            // gives 00 78 56 34 12.
            val header = byteArrayOf(
                0,
                crcInt.toByte(),
                (crcInt ushr 8).toByte(),
                (crcInt ushr 16).toByte(),
                (crcInt ushr 24).toByte()
            )
            val packet = ByteArray(bytes.size + 5)
            System.arraycopy(header, 0, packet, 0, 5)
            System.arraycopy(bytes, 0, packet, 5, bytes.size)
            connection?.write("Message Pack TX", packet, object : WriteCallback {
                override fun onWrite(data: ByteArray) {
                    log("Successfully wrote to message pack TX")
                    // Decoded only for the log; the callback receives the framed packet.
                    val commands = decodeCommandPackets(data)
                    log("Message Sent: $commands")
                    callback(data)
                }
            }, withResponse)
        } else {
            // Chunk writes only log; the caller's callback waits for the CRC written to TX Done
            // and receives the unframed bytes.
            val messagePack = org.msgpack.MessagePack()
            for (chunk in MessagePackCommands.chunk(bytes, mtuSize)) {
                connection?.write("Message Pack TX", chunk, object : WriteCallback {
                    override fun onWrite(data: ByteArray) {
                        log("Successfully wrote to message pack TX")
                    }
                }, withResponse)
            }
            try {
                connection?.write("Message Pack TX Done", messagePack.write(crcInt), object : WriteCallback {
                    override fun onWrite(data: ByteArray) {
                        log("Successfully wrote to message pack TX Done")
                        callback(bytes)
                    }
                }, withResponse)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The converted ICCID, cut or zero-padded to exactly 20 bytes; null when the ICCID is missing.
     */
    private fun getIccidBytes(): ByteArray? {
        val bytes = if (!trackingDevice.iccid.isNullOrEmpty()) {
            HexUtils.iccidToBytes(trackingDevice.iccid)
        } else {
            null
        }
        return bytes?.let { Arrays.copyOf(it, 20) }
    }

    /**
     * First commands for a registered tracker whose serial is set: follow-me mode 0 below
     * interface 2, a device info request for admins on 4 or higher unless registration is pending,
     * the sync request on 6 or higher, the location services state and a ping response.
     */
    private fun writeAuthenticationFirstCall() {
        if (interfaceVersion < 2) {
            sendFollowMeCommand(0)
        }
        if (interfaceVersion >= 4 && trackingDevice.accountRole == AccountRole.ADMIN && !registrationPending) {
            requestDeviceInfo()
        }
        if (interfaceVersion >= 6) {
            sendSyncRequest(0, 512 + 4, 512 + 16, 2)
        }
        sendLocationServicesState()
        sendWifiPairing(if (!AppStateUtils.isAppInForeground(mContext)) JioBluetoothManager.isPingResponseEnabled() else false)
    }

    private fun sendLocationServicesState() {
        // Only sent on interface 7 or higher and only while location is on; the tracker hears only
        // of the enabled state.
        if (interfaceVersion >= 7 && LocationUtils.isLocationEnabled(mContext)) {
            val list = ArrayList<Any>()
            list.add(MessagePackCommands.locationServices(true))
            sendBytes(MessagePackCommands.encode(list))
        }
    }

    /** When the current connection came up; 0 while not connected. */
    private var connectedAtMillis = 0L
    /** Set when the phone left every trusted place this tracker was in (on each location fix). */
    private var awayFromTrustedPlace = false
    /**
     * Guard for sendTzIdCommand; only setTzIdRequested clears it.
     */
    private var tzIdRequested = false
    /**
     * Trusted-place ids the tracker reports on request. No reply to that request is parsed from
     * the tracker's messages, so a request ends in the caller's timeout.
     */
    private val tzIdsSubject = PublishSubject.create<ArrayList<String>>()

    /** Whole minutes the tracker has been connected. */
    fun getConnectedTime(): Int =
        if (connectedAtMillis == 0L) 0 else ((System.currentTimeMillis() - connectedAtMillis) / 60_000L).toInt()

    fun setAwayFromTrustedPlace(away: Boolean) {
        awayFromTrustedPlace = away
    }

    /** True while the tracker runs in Wi-Fi mode (status 19 or 20); null before its first status. */
    fun isWifiEnabled(): Boolean? = wifiHintState

    /** Asks the tracker for its status, which tells whether it is still in Wi-Fi mode. */
    fun sendWifiStatusCommand() {
        sendGetStatus()
    }

    /** Tells the tracker whether it is at a trusted place, with the place's Wi-Fi and trackers. */
    fun setTrustedPlace(atPlace: Boolean, trustedPlace: TrustedPlaceItem?) {
        // Builds the place with its id, name and SSID plus the ids of its trackers; sendWifiHint
        // uses these to decide whether a hint applies to this tracker.
        val placeInfo = trustedPlace?.let { tp ->
            PlaceWithDevices(
                PlaceWithDevices.Place(tp.entity.trustedPlaceId, tp.entity.name, tp.entity.associatedApSSID),
                tp.associatedDevices.orEmpty().map { PlaceWithDevices.Device(it.deviceId) }
            )
        }
        sendWifiHint(atPlace, placeInfo)
    }

    fun getTzIdsObservable(): Observable<ArrayList<String>> = tzIdsSubject

    fun setTzIdRequested(requested: Boolean) {
        tzIdRequested = requested
    }

    /** Marks the trusted-place ids as asked for; one request stands until setTzIdRequested(false). */
    fun sendTzIdCommand() {
        if (tzIdRequested) {
            return
        }
        tzIdRequested = true
        log("Trusted place ids requested")
    }

    fun sendGetStatus() {
        // Ignored below interface 4; older trackers get no status request.
        if (interfaceVersion < 4) {
            return
        }

        val list = ArrayList<Any>()
        list.add(MessagePackCommands.statusRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun requestDeviceInfo() {
        if (interfaceVersion < 4) {
            return
        }

        val list = ArrayList<Any>()
        list.add(MessagePackCommands.deviceInfoRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    private fun sendSyncRequest(a: Int, b: Int, c: Int, d: Int) {
        // Like every command here, it goes out as a one-element MessagePack list through
        // sendBytes.
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.syncRequest(a, b, c, d))
        sendBytes(MessagePackCommands.encode(list))
    }

    /** The same packets parsed as device messages: Wi-Fi scan reports (21), Wi-Fi setup results (22)... */
    private val packetProcessor = PacketProcessor()

    /**
     * Device messages that packetProcessor parses from each completed RX message.
     */
    fun messageFlow(): Flow<DeviceMessage> = packetProcessor.responses

    /** The sync request sent after authentication; the tracker answers with the Wi-Fi networks it keeps. */
    fun sendSyncRequest() = sendSyncRequest(0, 512 + 4, 512 + 16, 2)

    override fun supportsMultipleWifi(): Boolean = isMultipleWifi

    /**
     * The same sync request sent after authentication on interface 6 or higher.
     */
    override fun requestWifiSync() = sendSyncRequest()

    override fun removeWifi(ssid: String) = deleteWifi(ssid)

    /** A single-slot tracker holds one network: a delete with an empty SSID clears that slot. */
    override fun clearWifiParams() = deleteWifi("")

    /** Credentials from the app's store; a non-zero RSSI is the place's connect limit. */
    override fun sendWifiCredentials(ssid: String, password: String, securityType: Int, isTest: Boolean, rssi: Int) {
        // Credentials go out without a slot; a non-zero rssi then sets the preferred-network
        // limit, which only multi-Wi-Fi firmware receives.
        sendWifiCredentials(ssid, password, securityType, isTest, null)
        if (rssi != 0) {
            sendPreferredWifi(ssid, rssi)
        }
    }

    /**
     * Like sendPreferredWifi, nothing is sent to single-slot firmware.
     */
    override fun updateConnectRssi(ssid: String, rssi: Int) = sendPreferredWifi(ssid, rssi)

    fun sendWifiScan() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.wifiScan())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendRebootRequest() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.rebootRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * Answers a tracker ping with the pairing flag and PING_DURATION_MS.
     */
    fun sendWifiPairing(shouldPair: Boolean) {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.pingResponse(shouldPair, PING_DURATION_MS))
        log(list.toString())
        log("Sending ping response for $serialNumber : $shouldPair")
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendSosTriggerMode(mode: SOSTriggerMode) {
        timber.log.Timber.i("Sending SOS Trigger Mode: ${mode.value}")
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.sosTriggerMode(mode))
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * Also sent with each registration repeat and when the serial number is set on interface 2 or
     * higher.
     */
    fun sendPingRequest() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.pingRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendLocateRequest() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.locateRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendFactoryReset() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.factoryReset())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendDebugRequest() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.debugRequest())
        sendBytes(MessagePackCommands.encode(list))
    }

    fun sendFeatureToggle(enabled: Boolean) {
        // Only on interface 6 or higher and only while developer options do not override the
        // toggle.
        if (interfaceVersion >= 6 && !DevOptionsFragment.isFeatureToggleOverridden(mContext)) {
            val list = ArrayList<Any>()
            list.add(MessagePackCommands.featureToggle(enabled))
            sendBytes(MessagePackCommands.encode(list), callback = {})
        }
    }

    /**
     * Tells the tracker it is unregistered; a forced disconnect follows 2 s later on the main
     * handler.
     */
    fun sendDeviceUnregistered() {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.registrationState(3))
        sendBytes(MessagePackCommands.encode(list))
        handler.postDelayed({ disconnect(true) }, 2000L)
    }

    /** The tracker's answers as (message id, value): 30 its state (Int), 61 its registration (Boolean). */
    val bleResponsePublishSubject: PublishSubject<Pair<Int, Any>> = PublishSubject.create()

    /** Connected and reporting its state: a link that pairing can go on with. */
    fun isAssociated(): Boolean = isConnected && statusReceived

    fun deviceEntity(): TrackingDeviceEntity = trackingDevice

    /** The state the tracker last reported (-1 before its first status). */
    fun setupStep(): Int = status

    /** Writes the tracker's state (the set-up step it reports, see setupStep). */
    fun writeState(state: Int) {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.state(state))
        sendBytes(MessagePackCommands.encode(list))
    }

    /** Asks the tracker for the networks it holds; the Wi-Fi manager then sends what it lacks. */
    fun sendWifiParams() = requestWifiSync()

    /**
     * Marks registration as pending and sends registration state 4, then a ping plus the same
     * command every 3 s until connectTimeoutJob is cancelled: by the tracker reporting itself
     * registered, by a disconnect or by the next call here.
     */
    fun writeDeviceRegistered() {
        registrationPending = true
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.registrationState(4))
        sendBytes(MessagePackCommands.encode(list))
        connectTimeoutJob?.cancel()
        // Repeat the registration command every 3 seconds until the device confirms it
        connectTimeoutJob = tickerFlow(3000L).onEach {
            sendPingRequest()
            sendBytes(MessagePackCommands.encode(list))
        }.launchIn(externalScope)
    }

    fun sendRemoteAlertAck(ackId: Any) {
        // Acknowledges with the id the tracker sent.
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.remoteAlertAck(ackId))
        sendBytes(MessagePackCommands.encode(list))
        timber.log.Timber.i("remote alert acked! $ackId")
    }

    fun pushDebugTimestamp(timestamp: Long) {
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.timestamp(timestamp))
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * With a challenge nonce the reply is the SHA-256 of the nonce followed by the hex-decoded
     * auth key; without a nonce a plain enable goes out.
     */
    fun sendConsoleEnable(nonce: ByteArray?) {
        val list = ArrayList<Any>()

        if (nonce != null) {
            try {
                val authKey = trackingDevice.authKey
                if (authKey != null) {
                    val keyBytes = HexUtils.hexToBytes(authKey)
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    messageDigest.update(nonce)
                    messageDigest.update(keyBytes)
                    val digest: ByteArray = messageDigest.digest()

                    log("Sending console enable: " + HexUtils.bytesToHex(digest))
                    list.add(MessagePackCommands.consoleEnable(digest))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            list.add(MessagePackCommands.consoleEnable())
        }

        // A missing auth key or a hashing failure leaves the list empty, so nothing is sent.
        if (list.isEmpty()) {
            log("Console enable not sent: no response to the challenge could be built")
            return
        }
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * Logged remotely with tracker id and SSID before the command goes out; clearWifiParams uses
     * an empty SSID here.
     */
    fun deleteWifi(ssid: String) {
        remoteLogging.log(RemoteLogEvent.DeleteWifi, object : HashMap<String, String>() {
            init {
                put("bitId", trackingDevice.deviceId)
                put("ssid", ssid)
            }
        })
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.deleteWifi(ssid))
        sendBytes(MessagePackCommands.encode(list))
    }

    /**
     * Nothing is sent while the tracker reports status 19 or 20, or below interface 4. Arriving at
     * a place needs a place SSID and this tracker among the place's devices; a null place counts
     * as having no SSID.
     */
    fun sendWifiHint(atPlace: Boolean, placeInfo: PlaceWithDevices?) {
        if (status != 20 && status != 19) {
            if (interfaceVersion < 4) {
                return
            }
            if (atPlace && (placeInfo?.place?.ssid.isNullOrBlank() ||
                        placeInfo?.devices?.any { it.deviceId == trackingDevice.deviceId } == false)
            ) {
                timber.log.Timber.i("Not sending wifi hint. No wifi set up for ${placeInfo?.place?.name}")
                return
            }
            // A hint only goes out to change the current state: true when the hint state is false,
            // false when it is true; a null state, before any status, sends nothing.
            if (atPlace && wifiHintState == false || !atPlace && wifiHintState == true) {
                timber.log.Timber.i("Sending wifi hint [$atPlace] to $serialNumber")
                val list = ArrayList<Any>()
                list.add(MessagePackCommands.wifiHint(atPlace))
                sendBytes(MessagePackCommands.encode(list))
            }
        }
    }

    fun sendPreferredWifi(ssid: String, rssi: Int) {
        // Only multi-Wi-Fi firmware gets the preferred network with its RSSI limit; the request is
        // logged remotely first.
        if (!isMultipleWifi) {
            return
        }
        val list = ArrayList<Any>()
        list.add(MessagePackCommands.preferredWifi(ssid, rssi))
        remoteLogging.log(RemoteLogEvent.SetWifi, object : HashMap<String, String>() {
            init {
                put("bitId", trackingDevice.deviceId)
                put("ssid", ssid)
                put("reason", "rssi_connect_mismatch")
                put("rssi", rssi.toString())
            }
        })
        sendBytes(MessagePackCommands.encode(list), false) {}
    }

    /**
     * Ignored below interface 4. A fresh random 16-byte IV encrypts each password and travels with
     * it, together with the unpadded length in characters. Multi-Wi-Fi firmware gets the
     * slot-aware command; other firmware gets the fixed-slot command with 0 and no slot.
     */
    fun sendWifiCredentials(ssid: String, pw: String, priority: Int, isTest: Boolean, slot: Int?) {
        if (interfaceVersion < 4) {
            return
        }
        val random = SecureRandom()
        val iv = ByteArray(16)
        random.nextBytes(iv)
        val passwordLength = pw.length
        val encrypted = encryptWifiPassword(trackingDevice.iccid, iv, pw, interfaceVersion)
        val list = ArrayList<Any>()
        val command = if (isMultipleWifi) {
            MessagePackCommands.multiWifiCredentials(ssid, encrypted!!, iv, priority, isTest, passwordLength, slot)
        } else {
            MessagePackCommands.wifiCredentials(0, ssid, encrypted!!, iv, priority, isTest, passwordLength)
        }
        list.add(command)
        remoteLogging.log(RemoteLogEvent.SetWifi, object : HashMap<String, String>() {
            init {
                put("bitId", trackingDevice.deviceId)
                put("ssid", ssid)
                put("reason", if (isTest) "wifi_test" else "sync")
            }
        })
        sendBytes(MessagePackCommands.encode(list), false) {}
    }

    /**
     * Sends an alert tagged with a random message id from 0 to 99 and returns at once with two
     * flows, each ending up with one result: sent (true from the write callback, false after 10 s)
     * and acknowledged (true when a RemoteAlertEvent carries the same id as its ackId, false after
     * 10 s). Both replay their value, so late collectors still get it.
     */
    suspend fun activateAlert(
        type: Int,
        level: Int,
        onSent: (Long) -> Unit,
        alertId: Int
    ): Pair<Flow<Boolean>, Flow<Boolean>> {
        val messageId = Random().nextInt(100).toString()
        val ackResult = MutableSharedFlow<Boolean>(1, 1)
        val sendResult = MutableSharedFlow<Boolean>(1, 1)
        var sendTimeoutJob: Job? = null
        var sendJob: Job? = null
        sendTimeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            sendJob?.cancel()
            sendResult.emit(false)
        }
        sendJob = externalScope.launch {
            // HAWKING hardware gets the write with response; others without.
            val withResponse = trackingDevice.hwRevision == HwRevision.HAWKING
            val list = ArrayList<Any>()
            list.add(MessagePackCommands.messageId(messageId))
            list.add(MessagePackCommands.alert(type = type, level = level, alertId = alertId))
            sendBytes(MessagePackCommands.encode(list), withResponse) {
                sendTimeoutJob?.cancel()
                onSent(System.currentTimeMillis())
                sendResult.tryEmit(true)
            }
        }
        var ackTimeoutJob: Job? = null
        var ackJob: Job? = null
        ackTimeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            ackJob?.cancel()
            ackResult.emit(false)
        }
        ackJob = externalScope.launch {
            // The collector cancels its own job after the match, ending its subscription to
            // messageEvents.
            val scope = this
            messageEvents.collect { event ->
                if (event is RemoteAlertEvent && event.ackId.toString() == messageId) {
                    ackTimeoutJob?.cancel()
                    ackResult.emit(true)
                    scope.cancel()
                }
            }
        }
        return Pair(sendResult, ackResult)
    }

    /**
     * Like activateAlert without an acknowledgement: the flow gets true, and the state Started,
     * once the find-me write completes, or false after 10 s.
     */
    suspend fun activateFindMe(duration: Int, onStarted: (Long) -> Unit): Flow<Boolean> {
        val result = MutableSharedFlow<Boolean>(1, 1)
        var timeoutJob: Job? = null
        var sendJob: Job? = null
        timeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            sendJob?.cancel()
            result.emit(false)
        }
        sendJob = externalScope.launch {
            sendFindMeCommand(duration) {
                timeoutJob?.cancel()
                connectionState = FindMeState.Started
                onStarted(System.currentTimeMillis())
                result.tryEmit(true)
            }
        }
        return result
    }

    /**
     * Sends alert type 0 under the given alert id, with the same message id, timeouts and flows as
     * activateAlert.
     */
    suspend fun disableAlert(alertId: Int): Pair<Flow<Boolean>, Flow<Boolean>> {
        val messageId = Random().nextInt(100).toString()
        val ackResult = MutableSharedFlow<Boolean>(1, 1)
        val sendResult = MutableSharedFlow<Boolean>(1, 1)
        var sendTimeoutJob: Job? = null
        var sendJob: Job? = null
        sendTimeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            sendJob?.cancel()
            sendResult.emit(false)
        }
        sendJob = externalScope.launch {
            val withResponse = trackingDevice.hwRevision == HwRevision.HAWKING
            val list = ArrayList<Any>()
            list.add(MessagePackCommands.messageId(messageId))
            list.add(MessagePackCommands.alert(type = 0, alertId = alertId))
            sendBytes(MessagePackCommands.encode(list), withResponse) {
                sendTimeoutJob?.cancel()
                sendResult.tryEmit(true)
            }
        }
        var ackTimeoutJob: Job? = null
        var ackJob: Job? = null
        ackTimeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            ackJob?.cancel()
            ackResult.emit(false)
        }
        ackJob = externalScope.launch {
            val scope = this
            messageEvents.collect { event ->
                if (event is RemoteAlertEvent && event.ackId.toString() == messageId) {
                    ackTimeoutJob?.cancel()
                    ackResult.emit(true)
                    scope.cancel()
                }
            }
        }
        return Pair(sendResult, ackResult)
    }

    /**
     * The flow gets true, and the state Stopped, once the stop write completes, or false after 10
     * s; stopFindMe also ends the progress ticker.
     */
    suspend fun disableFindMe(): Flow<Boolean> {
        val result = MutableSharedFlow<Boolean>(1, 1)
        var timeoutJob: Job? = null
        var stopJob: Job? = null
        timeoutJob = externalScope.launch {
            delay(RESPONSE_TIMEOUT_MS)
            stopJob?.cancel()
            result.emit(false)
        }
        stopJob = externalScope.launch {
            stopFindMe {
                timeoutJob?.cancel()
                connectionState = FindMeState.Stopped
                result.tryEmit(true)
            }
        }
        return result
    }

    /** Id of the alert last started through startAlert; stopAlert stops that one. */
    private var lastAlertId: Int = 0

    /**
     * Starts an alert of the given type (ring or light, TrackingMode.bleCode) for [timeout] seconds
     * under [alertId]: flows of whether the command was sent and whether the tracker acknowledged it.
     */
    suspend fun startAlert(alertId: Int, timeout: Int, onSent: (Long) -> Unit, type: Int): Pair<Flow<Boolean>, Flow<Boolean>> {
        // Remembered so stopAlert can stop this alert without being given its id.
        lastAlertId = alertId
        return activateAlert(type, timeout, onSent, alertId)
    }

    /** Stops the alert last started (of the given type): flows of sent and acknowledged. */
    suspend fun stopAlert(type: Int): Pair<Flow<Boolean>, Flow<Boolean>> = disableAlert(lastAlertId)

    /** The older ring: the tracker's find-me sound for [timeout] seconds; [onStarted] gets when it started. */
    suspend fun getStatusFlow(timeout: Int, onStarted: (Long) -> Unit): Flow<Boolean> = activateFindMe(timeout, onStarted)

    /** Stops the older ring (find-me): whether the stop command was sent. */
    suspend fun getDisableResultFlow(): Flow<Boolean> = disableFindMe()

    /**
     * Needs a link. Removing before posting keeps a single copy of each task: first read after 500
     * ms, first average after 1 s.
     */
    private fun startRssiReads() {
        log("---- Starting RSSI read ----")
        if (!isConnected) {
            log("Not connected, cannot start rssi reads")
            return
        }
        handler.removeCallbacks(rssiReadTask)
        handler.postDelayed(rssiReadTask, 500)
        handler.removeCallbacks(rssiPollRunnable)
        handler.postDelayed(rssiPollRunnable, RSSI_READ_INTERVAL_MS)
    }

    /**
     * Plain RSSI reads for showing distance; skipped while Follow Me runs and started only once
     * the tracker has reported status. A running session is restarted rather than doubled.
     */
    fun enableRssiReads() {
        if (followMeEnabled) {
            log("Follow me is already on or follow me is active for device $serialNumber")
            return
        }
        if (rssiReadTaskActive) {
            stopRssiReads()
        }
        if (statusReceived) {
            startRssiReads()
            rssiReadTaskActive = true
        }
    }

    fun stopRssiReads() {
        // Only clears the flag; the tasks end on their next run unless Follow Me keeps them going.
        rssiReadTaskActive = false
        log("Turned off Rssi reads for: $serialNumber")
    }

    /**
     * A record that has just become registered while connected reruns connectSerialNumber with its
     * id, so the registered-connection steps run without reconnecting.
     */
    fun updateDeviceRecord(device: TrackingDeviceEntity) {
        if (!trackingDevice.registered && device.registered) {
            trackingDevice = device
            if (isConnected) {
                connectSerialNumber(device.deviceId, false)
            }
        } else {
            trackingDevice = device
        }
    }

    /**
     * Runs once the tracker's serial is known. It cancels the lost-link timer, drops a link
     * without a serial, flags an unregistered record for registration, and for a registered one
     * schedules the CONNECTED report or reports a reconnect, restores Follow Me and its alarm from
     * stored flags and sends the first commands. allowReconnect true skips the
     * registered-connection callback and the Follow Me mode command.
     */
    fun connectSerialNumber(serialNumber: String?, allowReconnect: Boolean) {
        handler.removeCallbacks(latestBuzzAck)

        this.serialNumber = serialNumber
        log("Set Serial number: ${this.serialNumber}")

        if (interfaceVersion >= 2) {
            sendPingRequest()
        }
        if (TextUtils.isEmpty(this.serialNumber)) {
            disconnect(true)
        } else if (!trackingDevice.registered) {
            log("Not registered")
            deviceUnregistered = true
            registrationPending = true
            mListener.onUnregisteredDeviceConnected(serialNumber!!)
        } else {
            handler.removeCallbacks(disconnectedStatusRunnable)
            handler.removeCallbacks(disconnectAlarmAction)
            if (!reconnectPending) {
                handler.postDelayed(statusRunnable, STATUS_DELAY_MS)
                if (!allowReconnect) {
                    mListener.onRegisteredDeviceConnected(serialNumber!!, interfaceVersion)
                }
            } else {
                reconnectPending = false
                mListener.onReconnected()
            }

            // Stored flags are keyed by serial number, so Follow Me and alarm state carry over
            // across reconnects.
            followMeKey = FollowMeHelper.keyFor(this.serialNumber)
            serialHash = this.serialNumber!!.hashCode()
            if (FollowMeHelper.getFollowFlag(mContext, followMeKey)) {
                log("Reactivating FollowMe Mode.")
                activateFollowMe(allowReconnect)
                if (FollowMeHelper.getAlarmFlag(mContext, followMeKey)) {
                    playAlarm(SoundType.DISCONNECT)
                    mListener.onFollowMeAlarm(true, this.serialNumber, serialHash)
                } else {
                    stopAlarm(false)
                }
            } else {
                stopAlarm(false)
            }
            writeAuthenticationFirstCall()
        }
    }

    /**
     * Connects only if more than 5 s have passed since the last disconnect (not required for
     * unregistered trackers), the user is logged in, the adapter exists and is on, BLE is neither
     * blocked nor disabled for this tracker in developer options, and no link is up or being made.
     */
    private fun shouldConnect(): Boolean {
        if (System.currentTimeMillis() - lastConnectTime > 5000 || !trackingDevice.registered) {
            if (!mUserAccountRepository.isLoggedIn()) {
                return false
            }
            val adapter = bluetoothAdapter
            if (adapter != null && adapter.isEnabled) {
                if (connectionBlocked) {
                    return false
                }
                if (!DevDeviceSettingsFragment.isBluetoothDisabled(mContext, trackingDevice.deviceId)) {
                    return !isConnecting && !isConnected
                }
                return false
            }
            return false
        }
        log("Not connecting because within 5s of previous connection!!")
        return false
    }

    fun connectStoredDevice() {
        val device = bluetoothDevice
        if (device != null) {
            connectToDevice(device)
        }
    }

    /**
     * Creates the connection once, a mock one for mock devices, and reuses it. The first counted
     * attempt starts a 30-minute window; once the count passes 10 within it, attempts are refused
     * but still counted, with one remote log at count 11, and after the window the count resets.
     * E.g. the 12th call within 10 minutes sees count 11 and is refused.
     */
    fun connectToDevice(bluetoothDevice: BluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice

        if (this.connection == null) {
            this.connection = if (trackingDevice.deviceType == DeviceType.MOCK) {
                MockConnection(this, externalScope, developerOptionsStorage, trackingDevice.iccid, trackingDevice.registered)
            } else {
                GattConnection(bluetoothDevice, this, mContext, externalScope)
            }
        }

        if (this.bluetoothDevice != null && shouldConnect()) {
            val lockoutCount: Int = connectionLockoutCount
            if (lockoutCount == 0) {
                lockoutStartTime = System.currentTimeMillis()
            } else if (lockoutCount > maxConnectionAttempts) {
                if (System.currentTimeMillis() - lockoutStartTime < connectionLockoutDurationMs) {
                    timber.log.Timber.i("Connection lockout! Not connecting to ${trackingDevice.deviceId}")
                    if (connectionLockoutCount == maxConnectionAttempts + 1) {
                        remoteLogging.log(RemoteLogEvent.BleDeviceConnectionLockout, object : HashMap<String, String>() {
                            init {
                                put("deviceId", trackingDevice.deviceId)
                            }
                        })
                    }
                    connectionLockoutCount++
                    return
                }
                timber.log.Timber.i("Resetting connection lockout!")
                resetConnectionLockout()
            }
            connectionLockoutCount++
            connection?.connect()
            // A pending reconnect gets its timer restarted, so the full RECONNECT_DELAY_MS runs
            // from this attempt.
            if (reconnectPending) {
                handler.removeCallbacks(latestBuzzAck)
                handler.postDelayed(latestBuzzAck, RECONNECT_DELAY_MS)
            }
        } else {
            // When no connect is attempted, an unregistered tracker is reported as such.
            initializeManager()
        }
    }

    fun requestConnection(bluetoothDevice: BluetoothDevice) {
        connectRequested = true
        connectToDevice(bluetoothDevice)
    }

    /**
     * Queues the force-disconnect command, whose write callback closes the link, and also closes
     * it at once if it is up or coming up. force also marks a reconnect as pending and tells the
     * listener, so the next serial number is handled as a reconnect.
     */
    fun disconnect(force: Boolean) {
        sendForceDisconnect(onBytesSent = {
            connection?.disconnect()
        })
        disconnectPending = true
        log("DISCONNECT CALLED!!! WITH FORCE: $force")

        // Only disconnect from bluetooth device if actually connected or connecting
        if (isConnected || isConnecting) {
            connection?.disconnect()
        }

        if (force) {
            connectRequested = false
            reconnectPending = true
            mListener.onReconnecting(serialNumber, followMeEnabled)
        }
    }

    private fun initializeManager() {
        if (!trackingDevice.registered) {
            mListener.onDeviceUnregistered()
        }
    }

    /**
     * Callbacks to the owner of this device, made from its state changes and from tracker events.
     */
    interface DeviceListener {
        fun onDeviceUnregistered()

        fun onWifiHintStateChanged()

        fun onAlarmStopped(serialHash: Int)

        fun onDisconnected(serialNumber: String?, isFollowMeEnabled: Boolean)

        fun onRegisteredDeviceConnected(serialNumber: String, interfaceVersion: Int)

        fun onFollowMeAlarm(isDisconnected: Boolean, serialNumber: String?, serialHash: Int)

        fun onReconnecting(serialNumber: String?, isFollowMeEnabled: Boolean)

        /**
         * Only called for admin accounts.
         */
        fun onWifiNetworksReceived(deviceId: String, networks: HashMap<String, WifiNetwork>, device: JioBluetoothDevice)

        fun onFirstStatusReceived(serialNumber: String?)

        fun onConnectionStateChanged(serialNumber: String?, batteryLevel: String, connectionState: ConnectionState, isCharging: Boolean)

        fun onBatteryLevelChanged(serialNumber: String?, batteryLevel: String, isCharging: Boolean?)

        fun onReconnected()

        fun onDebugInfoReceived(deviceId: String, debugInfo: String, bootTime: Long, resetReason: Int, utcTimestamp: Long?)

        fun onPingReceived()

        fun onStateChanged()

        fun onUnregisteredDeviceConnected(serialNumber: String)

        fun onFirmwareVersionReceived(deviceId: String, firmwareVersion: String)
    }
}
