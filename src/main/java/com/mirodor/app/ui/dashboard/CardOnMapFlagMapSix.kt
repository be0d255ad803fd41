/*
 * Starts with exactly one entry: the card_on_map key mapped to false.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapSix : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
