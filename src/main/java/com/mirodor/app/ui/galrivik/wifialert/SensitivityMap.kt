/*
 * Builds a one-entry analytics map holding the update's sensitivity, as a string, under
 * "sensitivity".
 */
package com.mirodor.app.ui.galrivik.wifialert

import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP

class SensitivityMap(private val ap: SetTrustedPlaceAssociatedAP) : HashMap<String, Any>() {
    init {
        put("sensitivity", ap.associatedApSensitivity.toString())
    }
}
