/*
 * Holds a single entry: card_on_map set to false at construction.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapFive : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
