/*
 * Checks, once at creation, whether the device's last known location lies inside the selected
 * trusted place, and publishes a success or failure message. Without location permission the init
 * block fails at once. Otherwise it reads the place and location on the IO dispatcher and hops to
 * main for every LiveData update. Each outcome clears checking and sets message. Only when a place
 * exists and the location read does not throw is the Wi-Fi health check started.
 */
package com.mirodor.app.ui.wifi_setup

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.location2.LocationProvider
import app.repository.TrustedPlaceRepository
import resources.ResourceProvider
import app.wifi.BitWifiManager

class HomeWifiHealthCheckViewModel(
    private val locationProvider: LocationProvider,
    galriVikRepository: TrustedPlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val bitWifiManager: BitWifiManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _checking = SingleLiveEvent<Boolean>()
    val checking: LiveData<Boolean> = _checking
    /**
     * A MutableLiveData, so it keeps the latest outcome text for observers that attach later.
     */
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _retry = SingleLiveEvent<Boolean>()
    val retry: LiveData<Boolean> = _retry
    private val _statusMessage = SingleLiveEvent<String>()
    val statusMessage: LiveData<String> = _statusMessage
    private val _recheck = SingleLiveEvent<Boolean>()
    val recheck: LiveData<Boolean> = _recheck
    private var inTrustedPlace = false

    init {
        _checking.value = true
        // Without permission no coroutine starts and failure is reported straight away.
        if (locationProvider.hasLocationPermission()) {

            viewModelScope.launch(dispatcherProvider.io()) {
                val currentTrustedPlace = galriVikRepository.getSelectedPlace()

                // With no selected place, the check returns before reading location, so
                // checkHealth never runs.
                if (currentTrustedPlace == null) {
                    viewModelScope.launch(dispatcherProvider.main()) {
                        _checking.value = false
                        showFailureMessage()
                    }
                    return@launch
                }

                // Only the location read is guarded here, because the nested main launch runs its
                // body separately.
                try {
                    val currentLocation = locationProvider.getLastKnownLocation()
                    viewModelScope.launch(dispatcherProvider.main()) {
                        _checking.value = false
                        if (currentLocation != null) {
                            val placeLocation = Location("").apply {
                                latitude = currentTrustedPlace.trustedPlace.latitude
                                longitude = currentTrustedPlace.trustedPlace.longitude
                            }
                            // The device counts as being at the place when it lies within the place's radius
                            inTrustedPlace =
                                placeLocation.distanceTo(currentLocation) <= currentTrustedPlace.trustedPlace.radius
                            // With radius 100 m, a distance of 80 m gives success and 120 m gives
                            // failure; exactly 100 m counts as inside.
                            if (inTrustedPlace) {
                                showSuccessMessage()
                            } else {
                                showFailureMessage()
                            }
                        } else {
                            showFailureMessage()
                        }

                        // This runs whether the device is at the place or not, after the message
                        // is set.
                        bitWifiManager.checkHealth(currentTrustedPlace.trustedPlace.trustedPlaceId)
                    }

                } catch (ex: Exception) {
                    // A failed location read reports failure and skips checkHealth.
                    viewModelScope.launch(dispatcherProvider.main()) {
                        _checking.value = false
                        showFailureMessage()
                    }

                }
            }
        } else {
            _checking.value = false
            showFailureMessage()
        }
    }

    private fun showSuccessMessage() {
        _message.value = resourceProvider.getString(R.string.home_wifi_health_success)
    }

    private fun showFailureMessage() {
        _message.value = resourceProvider.getString(R.string.home_wifi_health_failure)
    }

    /**
     * Only raises a signal for the screen; nothing here restarts the check.
     */
    fun triggerRetry() {
        _retry.value = true
    }

    fun triggerRecheck() {
        _recheck.value = true
    }
}
