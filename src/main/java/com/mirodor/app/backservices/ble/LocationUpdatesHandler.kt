package com.mirodor.app.backservices.ble

/**
 * Sets how often background location updates are requested, by where the phone is relative to
 * the trusted places.
 */
interface LocationUpdatesHandler {

    fun setInTrustedPlaceMode()

    fun setNearTrustedPlaceMode()

    fun setDefaultMode()

    fun startLocationUpdates()
}
