/*
 * Backs a screen that edits how sensitive a trusted place's Wi-Fi access-point alert is, using a
 * three-stop slider (0, 1, 2) that maps to HIGH, MEDIUM and LOW. initialize starts observing the
 * place on the IO dispatcher, and each emitted place is stored in trustedPlace and pushed into the
 * slider, sensitivity and helper LiveData. initialize must have delivered a place before either
 * CTA handler runs, because both read the lateinit trustedPlace. Both handlers send a
 * SetTrustedPlaceAssociatedAP request on IO, then switch to main to update LiveData, refresh
 * places and log analytics.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import app.analytics2.AnalyticsTracker
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.wifi.BitWifiManager
import analytics.AnalyticsHandler
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import model.AccountRole
import devices.DeviceType
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.JioBluetoothManager
import galrivik.model.TrustedPlaceWithDevicesModel
import dispatchers.DispatcherProvider
import resources.ResourceProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WifiFenceViewModel(
    private val galriVikRepository: TrustedPlaceRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val bitWifiManager: BitWifiManager,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider
): ViewModel() {

    /**
     * Set only in applyTrustedPlace when the observed place is non-null.
     */
    private lateinit var trustedPlace : TrustedPlaceWithDevicesModel

    /**
     * Starts at 2f, the stop that updateSliderForSensitivity uses for LOW.
     */
    val sensitivitySlider = MutableLiveData(2f)

    private val sensitivityLevel = MutableLiveData<TrustedPlaceEntity.AssociatedApSensitivity>()
    fun getSensitivityLevel(): LiveData<TrustedPlaceEntity.AssociatedApSensitivity> = sensitivityLevel

    val canSave = MutableLiveData<Boolean>()

    val showAlert = MutableLiveData(false)

    private val loadingMutable = MutableLiveData<Boolean>()
    fun getLoading(): LiveData<Boolean> = loadingMutable

    private val titleMutable = MutableLiveData<String>()
    fun getTitle() : LiveData<String> = titleMutable

    private val subMutable = MutableLiveData<String>()
    fun getSubtitle() : LiveData<String> = subMutable


    private val savingMutable = MutableLiveData<Boolean>()
    fun getIsSaving() : LiveData<Boolean> = savingMutable

    private val showError = MutableLiveData<Boolean>()
    fun getShowError(): LiveData<Boolean> = showError

    private val showWarning = MutableLiveData<Boolean>()
    fun getShowWarning(): LiveData<Boolean> = showWarning

    private val error = MutableLiveData<String>()

    private val helper = MutableLiveData<String>()
    fun getHelper(): LiveData<String> = helper

    /**
     * Titles are set with setValue, so this must be called on the main thread. The observation
     * runs for the life of viewModelScope and re-applies every new emission of the place.
     */
    fun initialize(trustedPlaceId: Long, isEdit: Boolean){

        viewModelScope.launch(dispatcherProvider.io) {
            galriVikRepository.observePlace(trustedPlaceId).collect(object : FlowCollector<TrustedPlaceWithDevicesModel?> {
                override suspend fun emit(value: TrustedPlaceWithDevicesModel?) {
                    applyTrustedPlace(value)
                }
            })
        }

        titleMutable.value = resourceProvider.getString(
            if (isEdit) {
                R.string.wifi_fence_edit_title
            } else {
                R.string.wifi_fence_title
            }
        )
        subMutable.value = resourceProvider.getString(R.string.wifi_fence_subtitle)
    }

    /**
     * For example, moving from stop 2 to 1.0 gives MEDIUM, a help text and a warning. Passing
     * through 1.3 gives MEDIUM but no warning, because 1.3 is not a stop.
     */
    fun setSliderValue(newValue: Float){
        // Values close to zero snap to the lowest stop
        val value = if(newValue <= 0.01){
            0f
        }else{
            newValue
        }

        // The sensitivity is computed from newValue, not from the snapped value.
        sensitivityLevel.value = sensitivityFromSlider(newValue)
        // The helper text is empty only for LOW. The same rule is repeated in applyTrustedPlace.
        helper.value = if(sensitivityLevel.value?.name == TrustedPlaceEntity.AssociatedApSensitivity.LOW.name){
            ""
        }else{
            resourceProvider.getString(R.string.wifi_fence_help)
        }

        // Warn only when the slider settles on a different stop
        if((value == 0f || value == 1f || value == 2f) && sensitivitySlider.value != value){
            showWarning.value = true
        }

        // This is stored last so that the check above compares against the previous slider value.
        sensitivitySlider.value = value
    }

    /**
     * Turns the alert into HYBRID mode with LOW sensitivity, keeping the current SSID and pass
     * hash. On a failed response only the saving flag is cleared. On success showError is raised
     * after the refresh is requested.
     */
    fun onCta1Clicked(){

        savingMutable.value = true
        val associatedApSetting = SetTrustedPlaceAssociatedAP(
            trustedPlace.trustedPlace.trustedPlaceId,
            trustedPlace.trustedPlace.associatedApSSID,
            trustedPlace.trustedPlace.associatedAPPassHash,
            TrustedPlaceEntity.AssociatedApMode.HYBRID,
            TrustedPlaceEntity.AssociatedApSensitivity.LOW
        )

        viewModelScope.launch(context = dispatcherProvider.io){
            val response = galriVikRepository.setAssociatedAp(associatedApSetting)
            // LiveData setValue needs the main thread, hence the nested launch after the IO call.
            launch(dispatcherProvider.main) {
                savingMutable.value = false
                if(response.isSuccessful){
                    analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_wifi_alert_disable)
                    galriVikRepository.refreshPlaces()
                    this@WifiFenceViewModel.showError.value = true
                }
            }
        }
    }

    /**
     * Does nothing unless the place is in CONNECTION mode. If the chosen sensitivity equals the
     * stored one, it raises showError without a request.
     */
    fun onCta2Clicked(){

        if(trustedPlace.trustedPlace?.associatedApStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION){

            if(trustedPlace.trustedPlace?.associatedApSensitivity != sensitivityLevel.value) {
                val associatedApSetting = SetTrustedPlaceAssociatedAP(
                    trustedPlace.trustedPlace.trustedPlaceId,
                    trustedPlace.trustedPlace.associatedApSSID,
                    trustedPlace.trustedPlace.associatedAPPassHash,
                    trustedPlace.trustedPlace?.associatedApStrictMode!!,
                    sensitivityLevel.value
                )

                // On success savingMutable is left true. Only the failure branch clears it.
                savingMutable.value = true
                viewModelScope.launch(context = dispatcherProvider.io) {
                    val response = galriVikRepository.setAssociatedAp(associatedApSetting)
                    launch(dispatcherProvider.main) {
                        if (response.isSuccessful) {
                            galriVikRepository.refreshPlaces()

                            analyticsHandler.logEventWithParams(
                                AnalyticsTracker.AnalyticsEvent.app_wifi_alert_sensitivity,
                                hashMapOf(
                                    "sensitivity" to associatedApSetting.associatedApSensitivity.toString(),
                                    "home_tp" to (trustedPlace.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME)
                                )
                            )

                            syncConnectedDevices()

                            // When every admin Mirodor is connected with multi-Wi-Fi support,
                            // showError is raised; otherwise canSave is.
                            if(allAdminDevicesConnected())
                                this@WifiFenceViewModel.showError.value = true
                            else{
                                canSave.value = true
                            }
                        } else {
                            savingMutable.value = false
                        }
                    }
                }
            }else{
                showError.value = true
            }
        }
    }

    /**
     * Runs on the IO collector thread. The non-null branch switches to main for setValue, and the
     * null branch uses postValue instead.
     */
    private fun applyTrustedPlace(place: TrustedPlaceWithDevicesModel?) {
        place?.let {
            this.trustedPlace = it

            viewModelScope.launch(dispatcherProvider.main) {

                // A place with no stored sensitivity is treated as LOW, which puts the slider at
                // 2.
                sensitivityLevel.value = it.trustedPlace?.associatedApSensitivity ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW

                updateSliderForSensitivity(it.trustedPlace?.associatedApSensitivity ?: TrustedPlaceEntity.AssociatedApSensitivity.LOW)

                helper.value = if(sensitivityLevel.value?.name == TrustedPlaceEntity.AssociatedApSensitivity.LOW.name){
                    ""
                }else{
                    resourceProvider.getString(R.string.wifi_fence_help)
                }

                // This only ever clears loading. Nothing shown here sets it to true.
                this@WifiFenceViewModel.loadingMutable.value = false
            }
        } ?: run {
            // A null emission does not touch trustedPlace, so an earlier value stays in use.
            error.postValue("No trusted place found!")
            showError.postValue(true)
        }
    }

    /**
     * Passes to bitWifiManager only the BLE devices that are both connected and support multiple
     * Wi-Fi networks. The list may be empty.
     */
    private fun syncConnectedDevices(){
        var devices = jioBluetoothManager.bleDevicesMap.values.filter { device ->
            device.isConnected && device.isMultipleWifi
        }.toList()

        bitWifiManager.updatePlacesAndRequestWifiSync(devices)
    }

    // True when every admin-owned Mirodor is connected and supports multiple Wi-Fi networks
    private fun allAdminDevicesConnected() : Boolean{
        trackingDeviceRepository.getDevices()
            .filter { device -> device.accountRole == AccountRole.ADMIN && device.deviceType == DeviceType.MIRODOR }.forEach {
                with(jioBluetoothManager.getConnectedDevice(it.deviceId)){
                    if(this == null || !this.isConnected || !this.isMultipleWifi){
                        // forEach is inline, so this returns from allAdminDevicesConnected at the
                        // first admin Mirodor that is absent, disconnected or lacks multi-Wi-Fi
                        // support.
                        return false
                    }
                }
            }
        return true
    }

    /**
     * Boundaries go to the more sensitive level because of branch order. For example, 0.5 matches
     * the first branch and gives HIGH, 1.5 gives MEDIUM, and 1.6 gives LOW.
     */
    private fun sensitivityFromSlider(value: Float): TrustedPlaceEntity.AssociatedApSensitivity{
        return when {
            value <= 0.5 -> TrustedPlaceEntity.AssociatedApSensitivity.HIGH
            value in 0.5..1.5 -> TrustedPlaceEntity.AssociatedApSensitivity.MEDIUM
            else -> TrustedPlaceEntity.AssociatedApSensitivity.LOW
        }
    }

    /**
     * Uses postValue, so the slider update reaches observers on a later main-loop pass than the
     * setValue calls around it.
     */
    private fun updateSliderForSensitivity(sensitivity: TrustedPlaceEntity.AssociatedApSensitivity){
        sensitivitySlider.postValue(when(sensitivity){
            TrustedPlaceEntity.AssociatedApSensitivity.LOW -> 2f
            TrustedPlaceEntity.AssociatedApSensitivity.MEDIUM -> 1f
            TrustedPlaceEntity.AssociatedApSensitivity.HIGH -> 0f
        })
    }
}
