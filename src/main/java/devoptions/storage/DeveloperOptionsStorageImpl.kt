/*
 * Stores developer test switches and mock alert state in a PreferenceStore and serves them through
 * the RemoteAlertManager interface. Every setter launches a coroutine in externalScope on the io
 * dispatcher and returns at once, so a read made straight after a write may still see the old
 * value. Per-device values use keys made from a base key, an underscore and the device id.
 * setMockState writes a status code plus a timestamp for that status, and getRingAlertState and
 * getLightAlertState read those keys back into a RemoteAlertState.
 */
package devoptions.storage

import app.alertmanager.TrackingMode
import devoptions.storage.RemoteAlertManager.AlertContext
import dispatchers.DispatcherProvider
import com.mirodor.app.backend.servermodels.RemoteAlertState
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Writes run in externalScope rather than the caller's scope, so their lifetime is not tied to the
 * caller.
 */
class DeveloperOptionsStorageImpl(
    private val localStorage: PreferenceStore,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope,
) : RemoteAlertManager {
    /**
     * These are base keys. Per-device keys append "_" and the id, so mockRingEnabledKey with
     * device "abc" becomes "mock_ring_enabled_abc".
     */
    private val bleDisabledKey: String = "ble_disabled_option"
    private val mockPetDeviceKey: String = "mock_pet_device"
    private val mockDarwinDeviceStateKey: String = "mock_darwin_device_state"
    private val mockDarwinFailAlertCallsKey: String = "mock_darwin_fail_alert_calls"
    private val mockDarwinFailBleAlertCallsKey: String = "mock_darwin_fail_ble_alert_calls"
    private val darwinTestingEnabledKey: String = "darwin_testing_enabled"
    private val mockRingEnabledKey: String = "mock_ring_enabled"
    private val mockLightEnabledKey: String = "mock_light_enabled"
    private val mockLightStateKey: String = "mock_light_state"
    private val mockRingStateKey: String = "mock_ring_state"
    private val devOptionsKey: String = "dev_options"

    /**
     * The write happens in the background, so this returns before the value is stored.
     */
    override fun setBleDisabled(disabled: Boolean) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(bleDisabledKey, disabled)
        }
    }

    /**
     * Reads the store synchronously on the calling thread.
     */
    override fun isBleDisabled(): Boolean
        = localStorage.getBoolean(bleDisabledKey)

    /**
     * Hands back the store's flow for the same key, so setBleDisabled changes appear here.
     */
    override suspend fun getBleDisabledStateFlow(): Flow<Boolean> {
        return localStorage.getBooleanFlow(bleDisabledKey)
    }

    /**
     * Each device has its own key, so turning the mock ring on for one device leaves the others
     * unchanged.
     */
    override fun enableMockRingForDevice(enabled: Boolean, deviceId: String) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(mockRingEnabledKey + "_" + deviceId, enabled)
        }
    }

    override fun isMockRingEnabledForDevice(deviceId: String): Boolean {
        return localStorage.getBoolean(mockRingEnabledKey + "_" + deviceId)
    }

    override fun setMockDarwinDeviceEnabled(enabled: Boolean) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(mockPetDeviceKey, enabled)
        }
    }

    override fun setMockDarwinDeviceFailNetworkAlertCalls(enabled: Boolean) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(mockDarwinFailAlertCallsKey, enabled)
        }
    }

    override fun setMockDarwinDeviceFailBleAlertCalls(enabled: Boolean) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(mockDarwinFailBleAlertCallsKey, enabled)
        }
    }

    /**
     * Reads mockPetDeviceKey, the same key that setMockDarwinDeviceEnabled writes.
     */
    override val isMockDarwinDeviceEnabled: Boolean
        get() = localStorage.getBoolean(mockPetDeviceKey)

    override val isMockDarwinDeviceFailBleAlertCalls: Boolean
        get() = localStorage.getBoolean(mockDarwinFailBleAlertCallsKey)

    override val isMockDarwinDeviceFailNetworkAlertCalls: Boolean
        get() = localStorage.getBoolean(mockDarwinFailAlertCallsKey)

    override fun enableDarwinTestingForDevice(enabled: Boolean, deviceId: String) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(darwinTestingEnabledKey + "_" + deviceId, enabled)
        }
    }

    override fun isDarwinTestingEnabledForDevice(deviceId: String): Boolean {
        return localStorage.getBoolean(darwinTestingEnabledKey + "_" + deviceId)
    }

    /**
     * Records one status change for a device. A later call for a different status adds its own
     * timestamp key and leaves the earlier timestamps in place.
     */
    override fun setMockState(mode: TrackingMode, timestamp: Long, status: RemoteAlertStatus, deviceId: String) {
        externalScope.launch(dispatcherProvider.io) {
            // TrackingMode.LIGHT selects the light keys, and every other mode falls through to the
            // ring keys.
            val key = if (mode.equals(TrackingMode.LIGHT)) mockLightStateKey else mockRingStateKey
            // Example: mode RING, status DELIVERED and device "d1" write 2 to
            // "mock_ring_state_d1_state_num" and the timestamp to
            // "mock_ring_state_d1_delivered_at". Statuses outside these four reach else and write
            // nothing.
            when (status) {
                RemoteAlertStatus.DISABLED -> {
                    localStorage.setInt(key + "_" + deviceId + "_state_num", 0)
                    localStorage.setLong(key + "_" + deviceId + "_disabled_at", timestamp)
                }
                RemoteAlertStatus.ACTIVATED -> {
                    localStorage.setInt(key + "_" + deviceId + "_state_num", 1)
                    localStorage.setLong(key + "_" + deviceId + "_activated_at", timestamp)
                }
                RemoteAlertStatus.DELIVERED -> {
                    localStorage.setInt(key + "_" + deviceId + "_state_num", 2)
                    localStorage.setLong(key + "_" + deviceId + "_delivered_at", timestamp)
                }
                RemoteAlertStatus.ACKNOWLEDGED -> {
                    localStorage.setInt(key + "_" + deviceId + "_state_num", 3)
                    localStorage.setLong(key + "_" + deviceId + "_acknowledged_at", timestamp)
                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the ring state from the keys setMockState writes for modes other than LIGHT. The
     * stored code is looked up in RemoteAlertManager.statusByCode, and DISABLED is used when that
     * map has no entry for it.
     */
    override fun getRingAlertState(deviceId: String, id: Int): RemoteAlertState {
        val stateNum = localStorage.getInt(mockRingStateKey + "_" + deviceId + "_state_num")
        val disabledAt = localStorage.getLong(mockRingStateKey + "_" + deviceId + "_disabled_at")
        val activatedAt = localStorage.getLong(mockRingStateKey + "_" + deviceId + "_activated_at")
        val deliveredAt = localStorage.getLong(mockRingStateKey + "_" + deviceId + "_delivered_at")
        val acknowledgedAt = localStorage.getLong(mockRingStateKey + "_" + deviceId + "_acknowledged_at")
        val status = RemoteAlertManager.statusByCode[stateNum] ?: RemoteAlertStatus.DISABLED
        // The type label is fixed to "RING", and the caller's id is passed through. The other
        // fields receive 0 and empty strings.
        return RemoteAlertState(
            deviceId,
            status,
            "RING",
            0,
            disabledAt,
            activatedAt,
            deliveredAt,
            acknowledgedAt,
            id,
            "",
            "",
        )
    }

    /**
     * This is the per-device light switch, kept apart from the light alert state that setMockState
     * stores.
     */
    override fun enableMockLightForDevice(enabled: Boolean, deviceId: String) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setBoolean(mockLightEnabledKey + "_" + deviceId, enabled)
        }
    }

    override fun isMockLightEnabledForDevice(deviceId: String): Boolean {
        return localStorage.getBoolean(mockLightEnabledKey + "_" + deviceId)
    }

    /**
     * Works the same way as getRingAlertState but reads mockLightStateKey and labels the result
     * "LIGHT".
     */
    override fun getLightAlertState(deviceId: String, id: Int): RemoteAlertState {
        val stateNum = localStorage.getInt(mockLightStateKey + "_" + deviceId + "_state_num")
        val disabledAt = localStorage.getLong(mockLightStateKey + "_" + deviceId + "_disabled_at")
        val activatedAt = localStorage.getLong(mockLightStateKey + "_" + deviceId + "_activated_at")
        val deliveredAt = localStorage.getLong(mockLightStateKey + "_" + deviceId + "_delivered_at")
        val acknowledgedAt = localStorage.getLong(mockLightStateKey + "_" + deviceId + "_acknowledged_at")
        val status = RemoteAlertManager.statusByCode[stateNum] ?: RemoteAlertStatus.DISABLED
        return RemoteAlertState(
            deviceId,
            status,
            "LIGHT",
            0,
            disabledAt,
            activatedAt,
            deliveredAt,
            acknowledgedAt,
            id,
            "",
            "",
        )
    }

    /**
     * Turns the stored int into the first AlertContext whose code equals it, or null if none does.
     */
    override val mockDarwinDeviceLocationState: AlertContext?
        get() {
            val code = localStorage.getInt(mockDarwinDeviceStateKey)
            return AlertContext.values().firstOrNull { it.code == code }
        }

    /**
     * Applies the same code-to-AlertContext lookup to every int the store emits, so an unmatched
     * code arrives as null.
     */
    override suspend fun getMockDarwinDeviceLocationStateFlow(): Flow<AlertContext?> {
        return localStorage.getIntFlow(mockDarwinDeviceStateKey).map { code ->
            AlertContext.values().firstOrNull { it.code == code }
        }
    }

    /**
     * Only the enum's code is stored, and both readers turn it back into an AlertContext.
     */
    override fun setMockDarwinDeviceLocationState(state: AlertContext) {
        externalScope.launch(dispatcherProvider.io) {
            localStorage.setInt(mockDarwinDeviceStateKey, state.code)
        }
    }

    /**
     * Exposes the flag stored under devOptionsKey as the store's boolean flow.
     */
    override suspend fun devOptionsFlow(): Flow<Boolean> {
        return localStorage.getBooleanFlow(devOptionsKey)
    }
}
