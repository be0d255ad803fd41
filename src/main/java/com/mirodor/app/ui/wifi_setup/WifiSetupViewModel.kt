/*
 * Decides where wifi setup for a trusted place begins, and reports the result as one-shot UI
 * events. startSetup either jumps straight to wifi selection, or reports a missing place id
 * through errorMessage. Otherwise it loads the place on the IO dispatcher, picks a tracker through
 * findEligibleDevices and asks whether that tracker is connected at the place. findEligibleDevices
 * signals each reason for rejection with its own exception type, and a single catch chain in
 * startSetup turns these into navigation or error events. tpToSetup keeps the loaded place so the
 * fragment can pass it on to the shared view model.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import cl.BleConstants
import app.datasource.SosSetting
import app.settings.FeatureSupport.isFeatureSupported
import model.AccountRole
import dispatchers.DispatcherProvider
import places.TrustedPlaceItem
import app.repository.TrustedPlaceRepository as GalriVikRepository
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.datasource.TrackingDevicesDataSource

class WifiSetupViewModel(
    private val galriVikRepository: GalriVikRepository,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val jioBluetoothManager: JioBluetoothManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    sealed class UiEvent {
        class ShowError(val message: String) : UiEvent()
        object NavigateToWifiSelection : UiEvent()

        class NavigateToIntro(val tpiId: Long) : UiEvent()
        class NavigateToSetupLaterNotBle(val isFirstTimeSetup: Boolean, val isHome: Boolean) : UiEvent()
        class NavigateToSetupLaterNotAtTrustedPlace(val firstTimeSetup: Boolean, val homeTp: Boolean) : UiEvent()
    }

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage = mutableErrorMessage as LiveData<String>

    private val mutableUiEvent = SingleLiveEvent<UiEvent>()
    val uiEvent = mutableUiEvent as LiveData<UiEvent>

    /**
     * Written on the IO dispatcher before an event is posted, and read by the fragment while it
     * handles that event.
     */
    var tpToSetup: TrustedPlaceItem? = null

    /**
     * -1L marks that no trusted place was given.
     */
    private var trustedPlaceId = -1L

    // each type of error has a mapped exception.
    class NoConnectedDeviceException : Throwable("No Ble connected devices")
    class FirmwareUpdateInProgressException : Throwable("Please wait for firmware update to finish.")
    class FirmwareUpdateRequiredException : Throwable("Please wait for a firmware update to enable wifi.")
    class ChargeRequiredException : Throwable("Please charge your Mirodor.")

    /**
     * Filters in stages, and an empty stage throws at once, so the first criterion that every
     * device fails decides the error. For example, take two connected admin devices that both
     * support wifi, one with status 7 and the other below MIN_BATTERY: at a non-home place this
     * throws ChargeRequiredException, while at a home place it returns the low-battery device.
     */
    private fun findEligibleDevices(isHome: Boolean): List<JioBluetoothDevice> {

        val allDevices = jioBluetoothManager.mDevicesMap.values

        val connectedAdminDevices = allDevices
            .filter { d -> d.isConnected }
            .filter { d -> d.trackingDevice.registered }
            .filter { d -> d.trackingDevice.accountRole == AccountRole.ADMIN }

        if (connectedAdminDevices.isEmpty()) {
            throw NoConnectedDeviceException()
        }

        val compatibleDevices = connectedAdminDevices
            .filter { d -> isFeatureSupported(d.firmwareVersion, null, SosSetting.WIFI) }

        if (compatibleDevices.isEmpty()) {
            throw FirmwareUpdateRequiredException()
        }

        /**
         * If every compatible device has status 7, the flow reports that a firmware update is in
         * progress.
         */
        val devicesNotInFirmware = compatibleDevices.filter { d -> d.status != 7 }

        if (devicesNotInFirmware.isEmpty()) {
            throw FirmwareUpdateInProgressException()
        }

        val devicesWithEnoughBattery = devicesNotInFirmware
            .filter { d -> d.batteryLevel.toInt() >= BleConstants.MIN_BATTERY }

        /**
         * The battery minimum applies only away from home; home places skip it entirely.
         */
        if (devicesWithEnoughBattery.isEmpty() && !isHome) {
            throw ChargeRequiredException()
        }

        return if (isHome) {
            devicesNotInFirmware
        } else {
            devicesWithEnoughBattery
        }
    }

    /**
     * When skipToSelection is set, the trusted place is not pulled from the database
     * and the flow goes straight to wifi selection.
     * */
    fun startSetup(placeId: Long, skipToSelection: Boolean) {

        // Returns before trustedPlaceId is stored, so the field keeps its earlier value, -1 on
        // first use.
        if (skipToSelection) {
            mutableUiEvent.value = UiEvent.NavigateToWifiSelection
            return
        }

        trustedPlaceId = placeId

        // -1 means no trusted place was given.
        if (trustedPlaceId == -1L && !skipToSelection) {
            // Set with value, not postValue, so startSetup must be called on the main thread.
            mutableErrorMessage.value = "Error setting up wifi for trusted place."
            return
        }

        viewModelScope.launch(dispatcherProvider.io) {

            val item = galriVikRepository.getTrustedPlaceItem(placeId)

            if (item == null) {
                // A place that cannot be loaded shows the error dialog instead of the
                // toast-and-exit path.
                mutableUiEvent.postValue(UiEvent.ShowError("Error setting up wifi."))
                return@launch
            } else {
                tpToSetup = item
            }

            try {
                val isHome = item.trustedPlace.placeType == TrustedPlaceEntity.PlaceType.HOME
                val eligibleDevices = findEligibleDevices(isHome)
                // A place with a null or empty name counts as a first-time setup.
                val firstTimeSetup = tpToSetup!!.trustedPlace.name.isNullOrEmpty()
                val homeTp = tpToSetup!!.trustedPlace.placeType == TrustedPlaceEntity.PlaceType.HOME

                // TODO -- if someone has multiple jio bits -- should we provide some selection?
                val target = eligibleDevices[0]
                val bleSecret = target.trackingDevice.bleSecret

                // The check uses the chosen device's bleSecret together with the loaded place.
                val isConnected = trackingDevicesDataSource.isConnectedAt(
                    bleSecret,
                    tpToSetup!!.trustedPlace
                )

                if (isConnected) {
                    mutableUiEvent.postValue(UiEvent.NavigateToIntro(tpiId = tpToSetup!!.trustedPlace.id))
                } else {
                    mutableUiEvent.postValue(UiEvent.NavigateToSetupLaterNotAtTrustedPlace(firstTimeSetup, homeTp))
                }
            } catch (ex: NoConnectedDeviceException) {
                val firstTimeSetup = tpToSetup?.trustedPlace?.name.isNullOrEmpty()
                val homeTp = tpToSetup?.trustedPlace?.placeType == TrustedPlaceEntity.PlaceType.HOME
                mutableUiEvent.postValue(UiEvent.NavigateToSetupLaterNotBle(firstTimeSetup, homeTp))
            } catch (ex: ChargeRequiredException) {
                mutableUiEvent.postValue(UiEvent.ShowError("Please charge Mirodor battery before continuing with wifi setup."))
            } catch (ex: FirmwareUpdateRequiredException) {
                mutableUiEvent.postValue(UiEvent.ShowError("A firmware update is required for your Mirodor before setting up wifi."))
            } catch (ex: FirmwareUpdateInProgressException) {
                mutableUiEvent.postValue(UiEvent.ShowError("Please wait for firmware update before setting up wifi."))
            }
        }
    }
}
