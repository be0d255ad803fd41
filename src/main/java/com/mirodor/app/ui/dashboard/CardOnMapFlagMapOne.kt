/*
 * Creates a map holding card_on_map as false from the start.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapOne : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
