/*
 * Enables the Wi-Fi fence for a stored place. It loads the place, then sends that place's access
 * point with CONNECTION mode and LOW sensitivity. On success it refreshes the places and logs two
 * analytics events. Three LiveData streams report the outcome to the UI: progress, error text and
 * success.
 */
package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import analytics.AnalyticsHandler
import livedata.SingleLiveEvent
import dispatchers.DispatcherProvider
import app.analytics2.AnalyticsTracker
import app.repository.TrustedPlaceRepository
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.launch

class WifiFenceIntroViewModel(
    private val galriVikRepository: TrustedPlaceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) :
    ViewModel() {
    /**
     * Set to true at the start of enableWifiFence, and each exit path posts false.
     */
    private val _enablingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val enablingStatus: LiveData<Boolean> = _enablingStatus

    private val _errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: LiveData<String> = _errorMessage

    private val _enableSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val enableSuccess: LiveData<Boolean> = _enableSuccess

    /**
     * Call this on the main thread, because its first line uses the synchronous value setter.
     */
    fun enableWifiFence(placeId: Long, fromWifiSetup: Boolean, fromMirodorSetup: Boolean) {
        _enablingStatus.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val placeWithDevicesModel: TrustedPlaceWithDevicesModel =
                galriVikRepository.getPlaceById(placeId) ?: run {
                    _enablingStatus.postValue(false)
                    _errorMessage.postValue("Error enabling Wifi-Fence. Please try again.")
                    return@launch
                }
            // The SSID and password hash come from the stored place, but the mode and sensitivity
            // are fixed here whatever the place had before.
            val model = SetTrustedPlaceAssociatedAP(
                placeWithDevicesModel.trustedPlace.trustedPlaceId,
                placeWithDevicesModel.trustedPlace.associatedApSSID,
                placeWithDevicesModel.trustedPlace.associatedAPPassHash,
                TrustedPlaceEntity.AssociatedApMode.CONNECTION,
                TrustedPlaceEntity.AssociatedApSensitivity.LOW
            )
            val response = galriVikRepository.setAssociatedAp(model)
            // The response check and the refresh run in a child coroutine on the main dispatcher,
            // and return@launch leaves only this child.
            launch(dispatcherProvider.main()) {
                if (!response.isSuccessful) {
                    _enablingStatus.postValue(false)
                    _errorMessage.postValue("Error enabling Wifi-Fence. Please try again.")
                    return@launch
                }
                // The place list is refreshed before success is posted and before the analytics
                // events are logged.
                galriVikRepository.fetchPlaces()
                _enablingStatus.postValue(false)
                _enableSuccess.postValue(true)
                analyticsHandler.logEventWithParams(
                    AnalyticsTracker.AnalyticsEvent.app_wifi_alert_enable,
                    SetupSourceParams(fromMirodorSetup, fromWifiSetup)
                )
                // This event reports LOW, taken from the request model, not the place's earlier
                // sensitivity.
                analyticsHandler.logEventWithParams(
                    AnalyticsTracker.AnalyticsEvent.app_wifi_alert_sensitivity,
                    PlaceSensitivityParams(model, placeWithDevicesModel)
                )
            }
        }
    }
}
