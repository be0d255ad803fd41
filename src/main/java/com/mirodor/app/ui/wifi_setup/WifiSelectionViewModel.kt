/*
 * Runs a Wi-Fi selection screen through a Bluetooth device. init picks a connected admin device,
 * and that device's scan reports become a sorted list of networks for the UI. init must run first,
 * because it assigns bleDevice, which the scan subscription, the scan timer and deviceId8 all
 * read. Each report is checked against a snapshot of trusted places to flag SSIDs already in use
 * elsewhere, and a repeating timer asks for new scans until cancelWifiScanTimer stops it.
 */
package com.mirodor.app.ui.wifi_setup

import model.AccountRole
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import device.command.WifiApReports
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.repository.TrustedPlaceRepository
import resources.ResourceProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import util.tickerFlow

class WifiSelectionViewModel(
    private val jioBluetoothManager: JioBluetoothManager,
    private val galriVikRepository: TrustedPlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    sealed class ScreenState {
        object DeviceNotReady : ScreenState()
        object WeakSignal : ScreenState()
        object NoDevice : ScreenState()
        /** The screen's done state (a toast, then back); the checks in init post only the states above. */
        object Completed : ScreenState()
    }

    /**
     * One row of the network list; passwordLocked is true whenever the reported security string is
     * anything other than "0", and wifiBarLevel runs from 0 to 3.
     */
    data class WifiSelectionModel(
        val ssid: String,
        val security: String,
        val rawSecurity: Int,
        val rssi: Int,
        val ssidAlreadySetup: Boolean,
        val passwordLocked: Boolean,
        val wifiBarLevel: Int,
        val connectable: Boolean,
    )

    /**
     * Set only by init once a device passes its checks; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bleDevice: JioBluetoothDevice
    /**
     * Loaded on the io dispatcher in init; while it is still null, no network is flagged as
     * already set up.
     */
    private var selectedPlace: TrustedPlaceWithDevicesModel? = null
    /**
     * Kept so cancelWifiScanTimer can stop the repeating scan requests.
     */
    private var scanRequestJob: Job? = null

    private val mutableScanning = MutableLiveData<Boolean>()
    val scanning = mutableScanning as LiveData<Boolean>
    private val mutableTitle = MutableLiveData<String>()
    val title = mutableTitle as LiveData<String>
    private val mutableSubtitle = MutableLiveData<String>()
    val subtitle = mutableSubtitle as LiveData<String>
    private val mutableConnecting = MutableLiveData<Boolean>()
    val connecting = mutableConnecting as LiveData<Boolean>
    private val mutableState = MutableLiveData<ScreenState>()
    val state = mutableState as LiveData<ScreenState>

    /**
     * Bounds for computeBarLevel: any RSSI at or below -100 gives level 0, and any at or above -55
     * gives the top level.
     */
    private val minRssi = -100
    private val maxRssi = -55

    private val mutableWifiList = MutableLiveData<List<WifiSelectionModel>>()
    val wifiList = mutableWifiList as LiveData<List<WifiSelectionModel>>

    private fun subscribeToWifiScans() {
        bleDevice.messageFlow().onEach {
            // Other message types are ignored.
            if (it is WifiApReports) {
                val apList = it.apList
                if (apList != null) {
                    val place = selectedPlace
                    // Only places with a non-empty associated SSID can mark a network as taken.
                    val galriVik =
                        galriVikRepository.getPlacesSnapshot().filter { it.trustedPlace.associatedApSSID.isNullOrEmpty().not() }
                    val wifiData = apList.map { ap ->
                        // The SSID is already linked to a trusted place other than the selected one
                        val ssidAlreadySetup = place != null && galriVik.any { trustedPlace ->
                            trustedPlace.trustedPlace.associatedApSSID == ap.ssid
                                    && place.trustedPlace?.trustedPlaceId != trustedPlace.trustedPlace.trustedPlaceId
                        }
                        WifiSelectionModel(
                            ap.ssid,
                            ap.security,
                            ap.frequency,
                            ap.rssi,
                            ssidAlreadySetup,
                            ap.security != "0",
                            computeBarLevel(ap.rssi, 4),
                            ap.isHidden
                        )
                    }.toList().sortedByDescending {
                        // Strongest bars come first; sortedByDescending is stable, so networks
                        // with equal levels keep the report's order.
                        it.wifiBarLevel
                    }
                    mutableWifiList.value = wifiData
                    mutableConnecting.value = wifiData.isEmpty()
                }
                // Cleared after every WifiApReports, even one whose apList is null.
                mutableScanning.value = false
            }
        }.launchIn(viewModelScope)
    }

    // Maps the RSSI linearly between minRssi and maxRssi onto 0 until levelCount
    private fun computeBarLevel(rssi: Int, levelCount: Int): Int {
        return when {
            rssi <= minRssi -> 0
            rssi >= maxRssi -> levelCount - 1
            else -> {
                // With levelCount 4, rssi -70 gives 30 * 3 / 45 = 2.0, so level 2, and rssi -80
                // gives 20 * 3 / 45 ≈ 1.33, which truncates to 1.
                val res = (rssi - minRssi).toFloat() * (levelCount - 1) / (maxRssi - minRssi)
                res.toInt()
            }
        }
    }

    private fun startWifiScanRequestTimer() {
        // Each tick sends another scan request through the same device; init sends the first
        // request directly.
        scanRequestJob = tickerFlow(12000, 12000).onEach {
            bleDevice.sendWifiScan()
        }.launchIn(viewModelScope)
    }

    /**
     * Recomputed from the manager's current map on each read; a device qualifies only if it is
     * connected, flagged as attempted, and held with the ADMIN role.
     */
    private val adminBleDevices
        get() = jioBluetoothManager.bleDevicesMap.values.filter {
            it.isConnected
                    && it.isConnectionAttemptedFlag
                    && it.trackingDevice.accountRole == AccountRole.ADMIN
        }

    val deviceId8 get() = bleDevice.trackingDevice.deviceId

    fun init(placeId: Long) {
        mutableTitle.postValue(
            resourceProvider.getString(R.string.device_wifi_update_failed_title)
        )
        mutableSubtitle.postValue(
            resourceProvider.getString(R.string.trusted_places_select_wifi)
        )
        viewModelScope.launch(dispatcherProvider.io) {
            selectedPlace = galriVikRepository.getPlaceById(placeId)
        }
        val adminDevices = adminBleDevices
        if (adminDevices.isEmpty()) {
            mutableState.value = ScreenState.NoDevice
            return
        }
        // WeakSignal is posted when every admin device reports a battery level below 10.
        val withBattery10 = adminDevices.filter { it.batteryLevel.toInt() >= 10 }
        if (withBattery10.isEmpty()) {
            mutableState.value = ScreenState.WeakSignal
            return
        }
        // The first remaining device whose status is not 7 is used; if all of them have status 7,
        // DeviceNotReady is posted.
        val connectedBleDevice = withBattery10.firstOrNull { it.status != 7 }
        if (connectedBleDevice == null) {
            mutableState.value = ScreenState.DeviceNotReady
            return
        }
        bleDevice = connectedBleDevice
        // Collection starts before the first scan request is sent.
        subscribeToWifiScans()
        bleDevice.sendWifiScan()
        startWifiScanRequestTimer()
    }

    /**
     * Cancels only the periodic requests; the report subscription keeps running until
     * viewModelScope ends.
     */
    fun cancelWifiScanTimer() {
        scanRequestJob?.cancel()
    }
}
