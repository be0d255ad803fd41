/*
 * Flags a reload on each emission, then refreshes the filtered device only when the dashboard is
 * visible and its location is older than the timeout.
 */
package com.mirodor.app.ui.dashboard

import app.datasource.TrackingDevicesDataSource
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
internal class DeviceRefreshCollector(private val model: JioDashboardViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // This flag is set on every emission, before the early returns below.
        model.reloadRequests.value = true
        val requestedId = model.deviceFilter
        if (requestedId == null) {
            return
        }
        val data = model.trackingDevicesDataSource.getLocationData(requestedId) ?: return

        // If we're visible and the device data is older than the timeout, then refresh
        val ageMs = System.currentTimeMillis() - data.locationTimestamp
        // For example, a location 90,000 ms old against a 60,000 ms timeout triggers a refresh,
        // while an age exactly equal to the timeout does not.
        if (model.foregroundState.isVisible && ageMs > model.refreshTimeoutMillis) {
            Logger.log("Refreshing device because card is visible and > timeout period")
            model.trackingDevicesDataSource.load(TrackingDevicesDataSource.RequestType.Refresh, deviceId = data.deviceId)
        }
    }
}
