/*
 * Builds the analytics parameters for a place's Wi-Fi alert: its sensitivity as text and whether
 * the place is of type HOME.
 */
package com.mirodor.app.ui.wifi_setup

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import galrivik.model.TrustedPlaceWithDevicesModel

class PlaceSensitivityParams(
    model: SetTrustedPlaceAssociatedAP,
    placeWithDevicesModel: TrustedPlaceWithDevicesModel
) :
    HashMap<String, Any>() {
    init {
        // The %s format stores the sensitivity's string form rather than the object itself.
        put("sensitivity", String.format("%s", model.associatedApSensitivity))
        put(
            "home_tp",
            placeWithDevicesModel.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME
        )
    }
}
