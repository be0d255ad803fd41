package com.mirodor.app.ui.dashboard

/**
 * A [HashMap] for card on map preference fields.
 */
class CardOnMapPrefsMap : HashMap<String, Any>() {
    /**
     * Values are typed Any, so readers must cast this entry back to Boolean before use.
     */
    init {
        // Card on map starts disabled.
        this[CARD_ON_MAP_PREFERENCE_KEY] = CARD_ON_MAP_DEFAULT
    }

    companion object {
        /** Key of the card on map toggle state. */
        const val CARD_ON_MAP_PREFERENCE_KEY = "card_on_map"

        /** Default card on map state. */
        const val CARD_ON_MAP_DEFAULT = false
    }
}
