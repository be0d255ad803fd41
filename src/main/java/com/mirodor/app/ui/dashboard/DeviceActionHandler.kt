/*
 * Turns a two-argument callback taking a device id and a fence range into a call to the dashboard
 * view model's onMobileFenceRangeSet.
 */
package com.mirodor.app.ui.dashboard

internal class DeviceActionHandler(
    private val viewModel: OneMapDashboardViewModel,
) : Function2<String, Int, Unit> {

    override fun invoke(deviceId: String, fenceRange: Int) {
        onDeviceUpdated(deviceId, fenceRange)
    }

    private fun onDeviceUpdated(deviceId: String, fenceRange: Int) {
        viewModel.onMobileFenceRangeSet(deviceId, fenceRange)
    }

}
