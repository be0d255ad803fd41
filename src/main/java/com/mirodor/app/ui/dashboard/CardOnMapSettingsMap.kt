package com.mirodor.app.ui.dashboard

/**
 * A [HashMap] for card on map settings.
 */
class CardOnMapSettingsMap : HashMap<String, Any>() {
    /**
     * A fresh map always holds CARD_ON_MAP_KEY, so reading it needs no null fallback.
     */
    init {
        // Card on map starts disabled.
        this[CARD_ON_MAP_KEY] = CARD_ON_MAP_DEFAULT
    }

    companion object {
        /** The key of the card on map setting. */
        const val CARD_ON_MAP_KEY = "card_on_map"

        /** Default card on map state. */
        const val CARD_ON_MAP_DEFAULT = false
    }
}
