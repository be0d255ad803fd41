/*
 * Builds a string-keyed map for an inactive device, with gesture, active state and card-on-map
 * off, plus a connectivity label.
 */
package com.mirodor.app.ui.dashboard

import com.mirodor.app.ui.common.ConnectionLabels
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import java.util.HashMap

internal class InactiveDeviceStateMap(device: TrackingDeviceViewModel?) : HashMap<String, Any>() {
    init {
        put("gesture", false)
        // A null device passes null to the label lookup.
        put(
            "connectivity_state",
            ConnectionLabels.getConnectivityLabel(device?.buildDisplayState())
        )
        put("active_state", false)
        put("card_on_map", false)
    }
}
