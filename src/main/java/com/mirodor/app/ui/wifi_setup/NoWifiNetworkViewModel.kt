package com.mirodor.app.ui.wifi_setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datasource.TrackingDevicesDataSource
import places.PlaceWithDevices
import places.TrustedPlaceItem

/**
 * The Wi-Fi set-up graph's shared state for the older set-up screens: the place being set up (as
 * WifiManagerFragment loads it; null when the set-up goes straight to the network list), its id,
 * and whether the set-up has finished.
 */
class NoWifiNetworkViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource
) : ViewModel() {

    var trustedPlaceItem: TrustedPlaceItem? = null
        private set

    /** The place id the set-up was opened for; -1 when none was given. */
    var tpId: Long = -1L
        private set

    private var skipToSelection = false

    private val finished = MutableLiveData<Boolean>()

    fun setTpToSetup(item: TrustedPlaceItem?) {
        trustedPlaceItem = item
    }

    fun setTrustedPlaceId(trustedPlaceId: Long) {
        tpId = trustedPlaceId
    }

    fun setSkipToSelection(skip: Boolean) {
        skipToSelection = skip
    }

    /** The place being set up, with its Wi-Fi network and trackers; null when there is none. */
    fun selectedPlace(): PlaceWithDevices? = trustedPlaceItem?.let { item ->
        PlaceWithDevices(
            PlaceWithDevices.Place(item.trustedPlace.trustedPlaceId, item.trustedPlace.name, item.trustedPlace.associatedApSSID),
            item.associatedDevices.orEmpty().map { PlaceWithDevices.Device(it.deviceId) }
        )
    }

    /** True when one of the place's trackers is at the place now. */
    fun isAtTrustedPlace(): Boolean {
        val item = trustedPlaceItem ?: return false
        return item.associatedDevices.orEmpty().any { trackingDevicesDataSource.isDeviceAtPlace(it.deviceId, item.trustedPlace) }
    }

    /** Set to true once the user has finished with the set-up. */
    fun setupFinished(): MutableLiveData<Boolean> = finished
}
