/*
 * Builds a fixed string-keyed map for an active device, with gesture and card-on-map off, active
 * state on, and the device's connectivity label.
 */
package com.mirodor.app.ui.dashboard

import com.mirodor.app.ui.common.ConnectionLabels
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import java.util.HashMap

internal class ActiveDeviceStateMap(device: TrackingDeviceViewModel) : HashMap<String, Any>() {
    init {
        put("gesture", false)
        put(
            "connectivity_state",
            ConnectionLabels.getConnectivityLabel(device.buildDisplayState())
        )
        put("active_state", true)
        put("card_on_map", false)
    }
}
