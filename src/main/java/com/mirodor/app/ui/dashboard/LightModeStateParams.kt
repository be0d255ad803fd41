/*
 * Builds a string-keyed map for light mode on an inactive device, with connectivity status,
 * hardware revision and card-on-map off.
 */
package com.mirodor.app.ui.dashboard

import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.ui.common.ConnectionLabels
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import java.util.HashMap

internal class LightModeStateParams(device: TrackingDeviceViewModel?, type: HwRevision?) : HashMap<String, Any>() {
    init {
        // A null device passes null to the status lookup.
        put("connectivity_state", ConnectionLabels.getConnectivityStatus(device?.buildDisplayState()))
        put("active_state", false)
        put("mode", "light")
        put("device_type", type ?: "")
        put("card_on_map", false)
    }
}
