/*
 * Map built with one entry, the card_on_map flag set to false.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapFour : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
