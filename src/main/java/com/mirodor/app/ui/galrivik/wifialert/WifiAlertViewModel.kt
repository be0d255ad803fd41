/*
 * Drives the Wi-Fi alert settings screen for one trusted place. setPlaceId starts collecting that
 * place's flow, which caches the latest item and publishes its mode and sensitivity. Both user
 * actions copy the cached item into a SetTrustedPlaceAssociatedAP and pass it to updateSetting.
 * updateSetting calls the repository on the io dispatcher, then on main tracks analytics, pushes
 * in-range BLE devices to the Wi-Fi manager and republishes state. All screen output goes through
 * one SingleLiveEvent written on the main thread. setPlaceId must run before either action, or the
 * action reports an error.
 */
package com.mirodor.app.ui.galrivik.wifialert

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.AccountRole
import devices.DeviceType
import cl.BleConstants
import dispatchers.DispatcherProvider
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.JioBluetoothManager
import places.TrustedPlaceItem
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import livedata.SingleLiveEvent
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent as AppEvent
import app.wifi.BitWifiManager
import app.datasource.TrackingDevicesDataSource

class WifiAlertViewModel(
    private val galriVikRepository: TrustedPlacesRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val bitWifiManager: BitWifiManager,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Every screen state is written here on the main thread, and state exposes it read-only.
     */
    private val uiState = SingleLiveEvent<UiState>()
    val state = uiState as LiveData<UiState>

    /**
     * Set only by setPlaceId and read when the subscription starts, so it stays 0 until then.
     */
    private var placeId = 0L
    /**
     * Holds the latest non-null item from the place flow and stays null until the first one
     * arrives, so both actions refuse to run before that.
     */
    private var trustedPlaceState: TrustedPlaceItem? = null

    // Sensitivity of the first received place state, used to detect whether the user
    // changed the sensitivity group
    private var sensitivity = TrustedPlaceEntity.AssociatedApSensitivity.LOW
    /**
     * Makes sure the baseline sensitivity is captured only once, from the first non-null emission.
     */
    private var initialized = false
    /**
     * True from the start of updateSetting until its response has been handled on main;
     * publishSettingsStatus reads it.
     */
    private var updating = false
    /**
     * Labels matched by updateSensitivity; any other string falls back to LOW.
     */
    val sensitivityOptions = arrayOf("Low", "Medium", "High")

    sealed class UiState {
        object IdleState : UiState()
        class ErrorState(val message: String) : UiState()
        class MessageState(val message: String) : UiState()
        class LoadingState(val loading: Boolean) : UiState()
        class SensitivityState(val connectionMode: Boolean, val sensitivitySetting: String) :
            UiState()

        object SensitivityChangedState : UiState()
        class CurrentSensitivityState(val currentSensitivity: String) : UiState()
    }

    /**
     * Maps the label to a sensitivity and sends an update that keeps the cached id, SSID, pass
     * hash and mode. For example, "High" while HIGH is cached returns without a request, and
     * "Unknown" maps to LOW.
     */
    fun updateSensitivity(sensitivitySetting: String) {

        val placeItem = trustedPlaceState

        if (placeItem == null) {
            uiState.value =
                UiState.ErrorState("Unknown error. Please try again.")
            return
        }

        val sensitivity = when (sensitivitySetting) {
            "Medium" -> TrustedPlaceEntity.AssociatedApSensitivity.MEDIUM
            "High" -> TrustedPlaceEntity.AssociatedApSensitivity.HIGH
            else -> TrustedPlaceEntity.AssociatedApSensitivity.LOW
        }
        // Re-selecting the current option therefore sends no request and shows no loading state.
        if (placeItem.trustedPlace.associatedApSensitivity == sensitivity) return
        updateSetting(
            SetTrustedPlaceAssociatedAP(
                placeItem.trustedPlace.id,
                placeItem.trustedPlace.associatedApSSID,
                placeItem.trustedPlace.associatedAPPassHash,
                placeItem.trustedPlace.associatedAPStrictMode,
                sensitivity
            )
        )
    }

    /**
     * Sends CONNECTION mode with the cached sensitivity, or HYBRID mode with sensitivity forced to
     * LOW. The request is sent even when the mode is unchanged.
     */
    fun toggleConnectionMode(connectionMode: Boolean) {

        val placeItem = trustedPlaceState

        if (placeItem == null) {
            uiState.value =
                UiState.ErrorState("Unknown error. Please try again.")
            return
        }

        updateSetting(
            SetTrustedPlaceAssociatedAP(
                placeItem.trustedPlace.id,
                placeItem.trustedPlace.associatedApSSID,
                placeItem.trustedPlace.associatedAPPassHash,
                if (connectionMode) TrustedPlaceEntity.AssociatedApMode.CONNECTION else TrustedPlaceEntity.AssociatedApMode.HYBRID,
                if (!connectionMode) TrustedPlaceEntity.AssociatedApSensitivity.LOW else placeItem.trustedPlace.associatedApSensitivity
            )
        )
    }

    /**
     * The sensitivity text is lowercased and then gets its first letter uppercased; for example, a
     * text of "HIGH" becomes "High". LOW is used when nothing is cached.
     */
    fun publishSensitivity() {
        val sensitivity = trustedPlaceState?.trustedPlace?.associatedApSensitivity?.text?.lowercase()?.capitalize()
            ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW.text.lowercase().capitalize()
        uiState.value = UiState.CurrentSensitivityState(sensitivity)
    }

    /**
     * Emits a wait message while an update is in flight, otherwise IdleState.
     */
    fun publishSettingsStatus() {
        if (updating) {
            uiState.value =
                UiState.MessageState("Please wait for settings to update.")
        } else {
            uiState.value = UiState.IdleState
        }
    }

    /**
     * Stores the id and starts collecting that place's updates; call it before updateSensitivity
     * or toggleConnectionMode.
     */
    fun setPlaceId(id: Long) {
        placeId = id
        subscribeToTrustedPlaceUpdates()
    }

    /**
     * Shows loading, sets updating and snapshots the cached item, so that analytics can compare
     * against the pre-update values once the response arrives.
     */
    private fun updateSetting(ap: SetTrustedPlaceAssociatedAP) {
        uiState.value = UiState.LoadingState(true)
        updating = true

        // Captured before the request because the flow collector may replace trustedPlaceState
        // while the call is in flight.
        val oldPlaceState = trustedPlaceState

        viewModelScope.launch(dispatcherProvider.io) {

            // Runs on io; the result is handled back on main because uiState and the cached item
            // are touched there.
            val response = galriVikRepository.updateAssociatedAp(ap)

            // Always update on main thread
            viewModelScope.launch(dispatcherProvider.main) {
                if (response.isSuccessful) {
                    uiState.value = UiState.LoadingState(false)
                    // Analytics compares against the snapshot, so it runs before the cached item
                    // is mutated below.
                    applySettingChange(ap, oldPlaceState)

                    // Compares against the sensitivity captured from the first flow emission, not
                    // against the previous value, so changing back to the original value does not
                    // emit SensitivityChangedState. A SensitivityState from publishState follows
                    // in the same call.
                    if (ap.associatedAPStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION
                        && sensitivity != ap.associatedApSensitivity
                        && !areDevicesReady()
                    ) {
                        // Sensitivity changed while not every admin Mirodor is connected nearby
                        uiState.value = UiState.SensitivityChangedState
                    }

                    // After each successful update, pushes the BLE devices that are connected and
                    // at or above the RSSI threshold to the Wi-Fi manager.
                    publishConnectedDevices()
                    val sensitivity =
                        ap.associatedApSensitivity ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW
                    // Mutates the cached item in place so the screen shows the sent values without
                    // waiting for the flow; a null sensitivity falls back to LOW.
                    trustedPlaceState?.trustedPlace?.associatedApSensitivity = sensitivity
                    trustedPlaceState?.trustedPlace?.associatedAPStrictMode = ap.associatedAPStrictMode
                    trustedPlaceState?.let { publishState(it) }
                    updating = false
                } else {
                    // On failure the cached item is left unchanged: loading is cleared, an error
                    // message follows, and then the unchanged state is republished.
                    uiState.value = UiState.LoadingState(false)
                    uiState.value =
                        UiState.MessageState("Error updating setting. Please try again.")
                    updating = false
                    trustedPlaceState?.let { publishState(it) }
                }
            }
        }
    }

    /**
     * False if any admin Mirodor with a BLE secret is missing, disconnected or below the RSSI
     * threshold. Devices without a secret are skipped, and no matching devices yields true.
     */
    private fun areDevicesReady(): Boolean {

        // Only Mirodor devices on admin accounts count. For example, one such device with rssi
        // below RSSI_THRESHOLD makes the result false.
        trackingDevicesDataSource.getTrackingDevices()
            .filter { it.accountRole == AccountRole.ADMIN && it.deviceType == DeviceType.MIRODOR }
            .forEach { mirodor ->

                val bleSecret = mirodor.bleSecret ?: return@forEach
                // The device is looked up by its BLE secret, and a null result counts as not
                // ready.
                val bleDevice = jioBluetoothManager.getDevice(bleSecret)

                if (bleDevice == null || !bleDevice.isConnected || (bleDevice.rssi < BleConstants.RSSI_THRESHOLD)) {
                    return false
                }
            }

        return true
    }

    /**
     * Tracks an enable or disable event when the mode changed, and a sensitivity event with
     * SensitivityMap when the new mode is CONNECTION and the sensitivity differs from the
     * snapshot. For example, going from HYBRID/LOW to CONNECTION/HIGH fires both events.
     */
    private fun applySettingChange(
        ap: SetTrustedPlaceAssociatedAP,
        oldPlaceState: TrustedPlaceItem?
    ) {

        // Without a snapshot there is no baseline, so no analytics are sent.
        oldPlaceState ?: return

        if (ap.associatedAPStrictMode != oldPlaceState.trustedPlace.associatedAPStrictMode) {
            val event =
                if (ap.associatedAPStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION) {
                    AppEvent.app_wifi_alert_enable
                } else {
                    AppEvent.app_wifi_alert_disable
                }
            analyticsHandler.trackEvent(event)
        }

        if ((ap.associatedAPStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION)
            && (oldPlaceState.trustedPlace.associatedApSensitivity != ap.associatedApSensitivity)
        ) {
            analyticsHandler.trackEvent(
                AppEvent.app_wifi_alert_sensitivity,
                SensitivityMap(ap)
            )
        }
    }

    /**
     * Connection mode is true only for CONNECTION, and a null sensitivity is shown with LOW's
     * label.
     */
    private fun publishState(placeItem: TrustedPlaceItem) {
        uiState.value = UiState.SensitivityState(
            placeItem.trustedPlace.associatedAPStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION,
            (placeItem.trustedPlace.associatedApSensitivity ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW).text.lowercase()
                .capitalize()
        )
    }

    /**
     * Keeps devices with rssi >= the threshold, while areDevicesReady treats < as not ready, so
     * both use the same boundary.
     */
    private fun publishConnectedDevices() {
        val devices =
            (jioBluetoothManager.mDevicesMap.values).filter { it.isConnected && (it.rssi >= BleConstants.RSSI_THRESHOLD) }
                .toList()

        bitWifiManager.setConnectedDevices(devices)
    }

    private fun subscribeToTrustedPlaceUpdates() {
        // Collection runs on main, while flowOn moves the repository flow itself onto io.
        viewModelScope.launch(dispatcherProvider.main) {
            // The key is the mode and sensitivity pair, so an emission is dropped when its key
            // equals the previous one's; the first always passes.
            galriVikRepository.getTrustedPlaceFlow(placeId).flowOn(dispatcherProvider.io).distinctUntilChangedBy {
                // Null updates map to a null pair and are then ignored by collect.
                if (it == null) {
                    null to null
                } else {
                    // Keyed on the mode and sensitivity of the update

                    it.trustedPlace.associatedAPStrictMode to it.trustedPlace.associatedApSensitivity
                }
            }.collect { updatedState ->
                updatedState?.let {
                    // The baseline set here is what updateSetting compares against before emitting
                    // SensitivityChangedState.
                    if (!initialized) {
                        initialized = true
                        // Set the sensitivity value on the first hit
                        sensitivity =
                            updatedState.trustedPlace.associatedApSensitivity
                                ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW
                    }

                    // Assigned and published on the main dispatcher, as LiveData requires.
                    trustedPlaceState = it
                    publishState(it)
                }
            }
        }
    }
}
