/*
 * Decides whether Wi-Fi setup can go ahead for one trusted place, based on the connected BLE
 * devices and the phone's last known location. startWifiCheck loads the place, and then reloads it
 * each time the BLE device flow emits. Each load runs the device filters in findEligibleDevices
 * and turns the exception those filters throw into either an error message or a trusted-place
 * result, published through LiveData. populateJob holds the current load so that a newer load
 * cancels an older one.
 */
package com.mirodor.app.ui.wifi_setup

import analytics.AnalyticsHandler
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LocationProvider
import logging.Logger
import app.repository.TrustedPlaceRepository
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import galrivik.model.TrustedPlaceWithDevicesModel
import model.AccountRole
import app.wifi.BitWifiManager

class WifiIntroCheckViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val jioBluetoothManager: JioBluetoothManager,
    private val galriVikRepository: TrustedPlaceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val bitWifiManager: BitWifiManager,
    private val locationProvider: LocationProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Set only from the main-thread part of populateData, when the place is missing or when a
     * device check blocks setup.
     */
    val errorMessage = MutableLiveData<String>()
    private val isInTrustedPlaceState = MutableLiveData(false)
    val isInTrustedPlace = isInTrustedPlaceState as LiveData<Boolean>
    private val placeNameState = MutableLiveData("")
    val placeName = placeNameState as LiveData<String>
    private val isSetupCompleteState = MutableLiveData(false)
    val isSetupComplete = isSetupCompleteState as LiveData<Boolean>

    /**
     * Holds the trusted place id given to startWifiCheck, not a device id, and stays -1 until that
     * call; saveLastWifiCheckTime passes it to updateReminderTimestamp.
     */
    var trackedDeviceId = -1L
        private set

    /**
     * These extend Throwable, not Exception, so the catch (Exception) in checkTrustedPlace never
     * swallows them; populateData catches each one by type.
     */
    class NoConnectedDeviceException : Throwable("No Ble connected devices")
    class LowBatteryException : Throwable("Please charge your Mirodor.")
    class FirmwareUpdateException : Throwable("Please wait for firmware update to finish.")
    class WifiFirmwareUpdateException : Throwable("Please wait for a firmware update to enable wifi.")

    /**
     * Narrows the devices in stages: connected, admin and registered, then battery, then firmware,
     * then multi-Wi-Fi outside home. The first stage that ends up empty throws its own exception,
     * so the exception shows where the list ran out, and a returned list is never empty.
     */
    private fun findEligibleDevices(isHomeArea: Boolean): List<JioBluetoothDevice> {
        val connectedDevices: List<JioBluetoothDevice> =
            jioBluetoothManager.bleDevicesMap.values.filter { bleDevice ->
                bleDevice.isConnected &&
                        bleDevice.isConnectionAttemptedFlag &&
                        bleDevice.trackingDevice.registered &&
                        bleDevice.trackingDevice.accountRole == AccountRole.ADMIN
            }

        if (connectedDevices.isEmpty())
            throw NoConnectedDeviceException()

        val validBatteryDevices = connectedDevices.filter {
            // Both sides are compared as integers, and the threshold string gives 10: a device at
            // 9 is dropped and one at 10 is kept.
            it.batteryLevel.toInt() >= BATTERY_PERCENTAGE_THRESHOLD.toInt()
        }

        if (validBatteryDevices.isEmpty())
            throw LowBatteryException()

        val updatedFirmwareDevices = validBatteryDevices.filter {
            // Drops any device whose status equals DEVICE_FIRMWARE_DOWNLOAD_STATUS.
            it.status != DEVICE_FIRMWARE_DOWNLOAD_STATUS
        }

        if (updatedFirmwareDevices.isEmpty())
            throw FirmwareUpdateException()

        if (!isHomeArea) {
            // outside home, only devices supporting multiple wifi networks qualify
            val multiWifiSupportedDevices = updatedFirmwareDevices.filter {
                it.isMultipleWifi
            }

            if (multiWifiSupportedDevices.isEmpty())
                throw WifiFirmwareUpdateException()

            return multiWifiSupportedDevices
        }

        return updatedFirmwareDevices
    }

    /**
     * When no last known location is available, or any Exception is thrown, the result comes from
     * saveTrustedPlace with the given deviceId, which may be null. Otherwise the result is the
     * radius check.
     */
    private suspend fun checkTrustedPlace(
        trustedLocation: TrustedPlaceWithDevicesModel,
        deviceId: String?
    ): Boolean {
        return try {
            val mirodorLocation = locationProvider.getLastKnownLocation()
            if (mirodorLocation == null) {
                trackingDevicesDataSource.saveTrustedPlace(
                    deviceId,
                    trustedLocation.trustedPlace
                )
            } else {
                isWithinTrustedPlaceRadius(trustedLocation, mirodorLocation)
            }
        } catch (exception: Exception) {
            Logger.logError(exception)
            trackingDevicesDataSource.saveTrustedPlace(
                deviceId,
                trustedLocation.trustedPlace
            )
        }
    }

    private fun isWithinTrustedPlaceRadius(
        trustedPlaceResponse: TrustedPlaceWithDevicesModel,
        mirodorLocation: Location
    ): Boolean {
        // Location.distanceBetween writes the distance in metres to result[0] and the initial
        // bearing to result[1] when the array holds at least two entries.
        val result = FloatArray(2)
        Location.distanceBetween(
            mirodorLocation.latitude,
            mirodorLocation.longitude,
            trustedPlaceResponse.trustedPlace.latitude,
            trustedPlaceResponse.trustedPlace.longitude,
            result
        )

        Logger.logDebug("Distance from TP center is: ${result[0]} and tp radius is ${trustedPlaceResponse.trustedPlace.radius}")

        // 300 meters of margin around the trusted place radius
        return result[0] < (trustedPlaceResponse.trustedPlace.radius + 300)
    }

    private var populateJob: Job? = null

    private fun populateData(trustedLocationId: Long) {
        // Cancelling the earlier job also cancels its main-thread child, so only the latest load
        // can write state.
        populateJob?.cancel()
        populateJob = viewModelScope.launch(dispatcherProvider.io()) {
            val trustedLocation = galriVikRepository.getPlaceById(trustedLocationId)

            // The fetch runs on the IO dispatcher, but LiveData.value may only be set on the main
            // thread, so results are posted from a child launched on main.
            launch(dispatcherProvider.main()) {
                if(trustedLocation == null) {
                    errorMessage.value = "Error setting up wifi."
                    return@launch
                }

                placeNameState.value = trustedLocation.trustedPlace.name

                try {
                    val idealBitDevice =
                        findEligibleDevices(trustedLocation.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME)[0]

                    isInTrustedPlaceState.value = checkTrustedPlace(
                        trustedLocation,
                        idealBitDevice.trackingDevice.deviceId
                    )
                    isSetupCompleteState.value = true
                } catch (noConnectedException: NoConnectedDeviceException) {
                    // With no usable connected device the location check still runs, with a null
                    // device id, and setup is marked not complete.
                    isInTrustedPlaceState.value = checkTrustedPlace(trustedLocation, null)
                    isSetupCompleteState.value = false
                } catch (lowBatteryException: LowBatteryException) {
                    errorMessage.value = "Please charge Mirodor battery before continuing with wifi setup."
                } catch (wifiFirmwareException: WifiFirmwareUpdateException) {
                    errorMessage.value = "A firmware update is required for your Mirodor before setting up wifi."
                } catch (regularFirmwareException: FirmwareUpdateException) {
                    errorMessage.value = "Please wait for firmware update before setting up wifi."
                }
            }
        }
    }

    fun startWifiCheck(trustedLocationId: Long) {
        analyticsHandler.logEvent(AnalyticsEvent.app_wifi_check)
        trackedDeviceId = trustedLocationId
        // Update trusted places and device status
        populateData(trustedLocationId)
        // Each emission of the BLE device flow starts a new load, so the state follows devices
        // that connect, disconnect or change.
        jioBluetoothManager.getBleDevicesFlow()
            .onEach {
                populateData(trustedLocationId)
            }
            .launchIn(viewModelScope)
    }

    fun saveLastWifiCheckTime() {
        bitWifiManager.updateReminderTimestamp(trackedDeviceId, System.currentTimeMillis())
    }

    companion object {
        /**
         * Stored as a string and converted with toInt where it is compared.
         */
        private const val BATTERY_PERCENTAGE_THRESHOLD = "10"
        private const val DEVICE_FIRMWARE_DOWNLOAD_STATUS = 7
    }
}
