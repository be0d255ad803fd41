/*
 * Builds a string-keyed map holding the given gesture flag and sensitivity, with card-on-map off.
 */
package com.mirodor.app.ui.dashboard

import java.util.HashMap

internal class GestureStateMap(gestureEnabled: Boolean, sensitivity: Int) : HashMap<String, Any>() {
    init {
        put("gesture", gestureEnabled)
        put("sensitivity", sensitivity)
        put("card_on_map", false)
    }
}
