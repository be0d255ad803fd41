/*
 * Publishes loaded devices, clearing the flag and setting connecting only for an empty list.
 */
package com.mirodor.app.ui.dashboard

import com.mirodor.app.ui.common.TrackingDeviceViewModel

internal fun JioDashboardViewModel.publishDevices(devices: ArrayList<TrackingDeviceViewModel>) {
    flaggedState.value = false
    devicesState.value = devices
    connectingState.value = devices.isEmpty()
}
