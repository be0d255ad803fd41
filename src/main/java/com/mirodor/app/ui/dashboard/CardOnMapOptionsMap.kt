package com.mirodor.app.ui.dashboard

/**
 * Card-on-map option flags.
 */
class CardOnMapOptionsMap : HashMap<String, Any>() {
    /**
     * The key is the plain string card_on_map, so any lookup using that literal matches.
     */
    init {
        // Card on map starts disabled.
        this[CARD_ON_MAP_OPTION] = CARD_ON_MAP_DEFAULT
    }

    companion object {
        /** Key for the card-on-map feature toggle. */
        const val CARD_ON_MAP_OPTION = "card_on_map"

        /** Default card on map state. */
        const val CARD_ON_MAP_DEFAULT = false
    }
}
