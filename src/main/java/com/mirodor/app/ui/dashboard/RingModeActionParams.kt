/*
 * Builds a string-keyed map for a ring-mode action on an active device, recording connectivity
 * status, hardware revision, action name and card-on-map off.
 */
package com.mirodor.app.ui.dashboard

import app.alertmanager.AlertManager
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.ui.common.ConnectionLabels
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import java.util.HashMap

internal class RingModeActionParams(
    device: TrackingDeviceViewModel,
    type: HwRevision?,
    action: AlertManager.AlertAction
) : HashMap<String, Any>() {
    init {
        put(
            "connectivity_state",
            ConnectionLabels.getConnectivityStatus(device.buildDisplayState())
        )
        put("active_state", true)
        put("mode", "ring")
        put("device_type", type ?: "")
        // Stores the enum constant's name in lowercase, so a constant FOO_BAR is stored as
        // foo_bar.
        put("action", action.name.lowercase())
        put("card_on_map", false)
    }
}
