/*
 * Stores per-device switches for Darwin testing, mock ring and mock light, keyed by device id,
 * plus single switches for the mock Darwin tracker, its location state and its simulated BLE and
 * network failures. Each default member forwards to exactly one abstract member, so an
 * implementation supplies only the abstract block and every alias reads or writes the same stored
 * value. Flow getters suspend and emit later changes of the matching switch. The companion table
 * turns a small int code into a remote alert status.
 */
package devoptions.storage

import app.alertmanager.TrackingMode
import com.mirodor.app.backend.servermodels.RemoteAlertState
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import kotlinx.coroutines.flow.Flow

/**
 * Developer options kept on the device (DeveloperOptionsStorageImpl): BLE switched off, the mock
 * Darwin tracker and its state, per-device mock ring and light, and the mock alert states. The
 * members after the first block are the other names callers use for the same options.
 */
interface RemoteAlertManager {

    /**
     * The light switch is per device; it is separate from the Darwin testing switch that
     * hasLedOverride reads.
     */
    fun isMockLightEnabledForDevice(deviceId: String): Boolean

    fun setBleDisabled(disabled: Boolean)

    /**
     * The flag comes first and the device id second, the same order as the other per-device
     * setters and their aliases.
     */
    fun enableDarwinTestingForDevice(enabled: Boolean, deviceId: String)

    /**
     * Nullable, so callers must handle a missing state; this interface has no member that sets it
     * back to null.
     */
    val mockDarwinDeviceLocationState: AlertContext?

    suspend fun getBleDisabledStateFlow(): Flow<Boolean>

    suspend fun getMockDarwinDeviceLocationStateFlow(): Flow<AlertContext?>

    /**
     * Network and BLE failure simulation are two separate global switches, not per device.
     */
    fun setMockDarwinDeviceFailNetworkAlertCalls(enabled: Boolean)

    fun setMockDarwinDeviceEnabled(enabled: Boolean)

    fun setMockDarwinDeviceFailBleAlertCalls(enabled: Boolean)

    fun isBleDisabled(): Boolean

    fun isDarwinTestingEnabledForDevice(deviceId: String): Boolean

    val isMockDarwinDeviceEnabled: Boolean

    fun setMockDarwinDeviceLocationState(state: AlertContext)

    val isMockDarwinDeviceFailBleAlertCalls: Boolean

    val isMockDarwinDeviceFailNetworkAlertCalls: Boolean

    fun isMockRingEnabledForDevice(deviceId: String): Boolean

    /**
     * The aliases lightAlertState and getMockLightState call this second argument timeout and pass
     * it through unchanged as id.
     */
    fun getLightAlertState(deviceId: String, id: Int): RemoteAlertState

    /** With no timestamp the current time is stored. */
    fun setMockState(
        mode: TrackingMode,
        timestamp: Long = System.currentTimeMillis(),
        status: RemoteAlertStatus,
        deviceId: String
    )

    /**
     * Same as the light lookup: ringAlertState and getMockRingState pass their timeout argument on
     * as id.
     */
    fun getRingAlertState(deviceId: String, id: Int): RemoteAlertState

    fun enableMockLightForDevice(enabled: Boolean, deviceId: String)

    fun enableMockRingForDevice(enabled: Boolean, deviceId: String)

    /** Emits the developer-options switch whenever it changes. */
    suspend fun devOptionsFlow(): Flow<Boolean>

    // ---- other names for the members above

    fun isMockDarwinEnabled(): Boolean = isMockDarwinDeviceEnabled

    /**
     * isEnabled reads the mock Darwin tracker switch, not the developer-options switch that
     * devOptionsFlow follows.
     */
    fun isEnabled(): Boolean = isMockDarwinDeviceEnabled

    suspend fun modeFlow(): Flow<AlertContext?> = getMockDarwinDeviceLocationStateFlow()

    /**
     * isBlocked reports the simulated network-failure switch, not whether BLE is disabled.
     */
    fun isBlocked(): Boolean = isMockDarwinDeviceFailNetworkAlertCalls

    fun isBleFailureSimulated(): Boolean = isMockDarwinDeviceFailBleAlertCalls

    /**
     * Follows the BLE-disabled switch, not the simulated BLE failure that isBleFailureSimulated
     * reports.
     */
    suspend fun bleConnectionBlockedFlow(): Flow<Boolean> = getBleDisabledStateFlow()

    /**
     * The default timestamp is evaluated on each call. For example, updateAlertStatus(mode, status
     * = s, deviceId = d) stores the time of that call.
     */
    fun updateAlertStatus(
        mode: TrackingMode,
        timestamp: Long = System.currentTimeMillis(),
        status: RemoteAlertStatus,
        deviceId: String
    ) = setMockState(mode, timestamp, status, deviceId)

    fun setMockStateDefaults(
        mode: TrackingMode,
        timestamp: Long = System.currentTimeMillis(),
        status: RemoteAlertStatus,
        deviceId: String
    ) = setMockState(mode, timestamp, status, deviceId)

    /**
     * Unlike updateAlertStatus and setMockStateDefaults, this alias and setRemoteStatus have no
     * default, so the caller must pass a timestamp.
     */
    fun saveAlertStatus(mode: TrackingMode, timestamp: Long, status: RemoteAlertStatus, deviceId: String) =
        setMockState(mode, timestamp, status, deviceId)

    fun setRemoteStatus(mode: TrackingMode, timestamp: Long, status: RemoteAlertStatus, deviceId: String) =
        setMockState(mode, timestamp, status, deviceId)

    fun ringAlertState(deviceId: String, timeout: Int): RemoteAlertState = getRingAlertState(deviceId, timeout)

    fun lightAlertState(deviceId: String, timeout: Int): RemoteAlertState = getLightAlertState(deviceId, timeout)

    fun getMockRingState(deviceId: String, timeout: Int): RemoteAlertState = getRingAlertState(deviceId, timeout)

    fun getMockLightState(deviceId: String, timeout: Int): RemoteAlertState = getLightAlertState(deviceId, timeout)

    fun isMockRingEnabled(deviceId: String): Boolean = isMockRingEnabledForDevice(deviceId)

    fun isMockLightEnabled(deviceId: String): Boolean = isMockLightEnabledForDevice(deviceId)

    fun isMockRing(deviceId: String): Boolean = isMockRingEnabledForDevice(deviceId)

    fun isMockLight(deviceId: String): Boolean = isMockLightEnabledForDevice(deviceId)

    fun setMockRing(enabled: Boolean, deviceId: String) = enableMockRingForDevice(enabled, deviceId)

    fun setMockLight(enabled: Boolean, deviceId: String) = enableMockLightForDevice(enabled, deviceId)

    /** A device marked as Darwin in developer options has its LED. */
    fun hasLedOverride(deviceId: String): Boolean = isDarwinTestingEnabledForDevice(deviceId)

    /**
     * hasLightOverride follows the mock light switch, while hasLedOverride follows the Darwin
     * testing switch, so the two can differ for the same device.
     */
    fun hasLightOverride(deviceId: String): Boolean = isMockLightEnabledForDevice(deviceId)

    fun isDarwinEnabled(deviceId: String): Boolean = isDarwinTestingEnabledForDevice(deviceId)

    fun isMockDarwin(deviceId: String): Boolean = isDarwinTestingEnabledForDevice(deviceId)

    fun isMakeDarwin(deviceId: String): Boolean = isDarwinTestingEnabledForDevice(deviceId)

    fun setMakeDarwin(enabled: Boolean, deviceId: String) = enableDarwinTestingForDevice(enabled, deviceId)

    fun getAlertContext(): AlertContext? = mockDarwinDeviceLocationState

    fun setAlertContext(state: AlertContext) = setMockDarwinDeviceLocationState(state)

    fun getFailNetworkAlertCalls(): Boolean = isMockDarwinDeviceFailNetworkAlertCalls

    fun setFailNetworkAlertCalls(fail: Boolean) = setMockDarwinDeviceFailNetworkAlertCalls(fail)

    fun getFailBluetoothAlertCalls(): Boolean = isMockDarwinDeviceFailBleAlertCalls

    fun setFailBluetoothAlertCalls(fail: Boolean) = setMockDarwinDeviceFailBleAlertCalls(fail)

    /** Each context has a fixed int code from 0 to 7. */
    enum class AlertContext(val code: Int) {
        // Each code here equals the entry's ordinal. Inserting an entry in the middle keeps these
        // codes but breaks that match.
        ON_THE_MOVE(0),
        POWER_SAVING(1),
        TRUSTED_PLACE(2),
        BLE_CONNECTED(3),
        WITH_SOMEONE(4),
        RESERVE_MODE(5),
        OUT_OF_BATTERY(6),
        CONNECTING(7);
    }

    /**
     * These keys overlap the AlertContext codes, but nothing links the two: statusByCode[2] is
     * DELIVERED, while AlertContext code 2 is TRUSTED_PLACE.
     */
    companion object {
        /** Only codes 0 to 3 have a status. Looking up any other code gives null. */
        @JvmStatic
        val statusByCode: HashMap<Int, RemoteAlertStatus> = hashMapOf(
            0 to RemoteAlertStatus.DISABLED,
            1 to RemoteAlertStatus.ACTIVATED,
            2 to RemoteAlertStatus.DELIVERED,
            3 to RemoteAlertStatus.ACKNOWLEDGED
        )
    }
}
