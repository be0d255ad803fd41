/*
 * Preloads the card_on_map key with false when the map is created.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapTwo : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
