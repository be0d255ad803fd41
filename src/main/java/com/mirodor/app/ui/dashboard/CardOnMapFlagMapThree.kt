/*
 * A map whose only initial entry is card_on_map equal to false.
 */
package com.mirodor.app.ui.dashboard

internal class CardOnMapFlagMapThree : HashMap<String, Any>() {
    init {
        put("card_on_map", false)
    }
}
