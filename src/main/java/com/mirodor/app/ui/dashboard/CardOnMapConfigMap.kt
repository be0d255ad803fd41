package com.mirodor.app.ui.dashboard

/**
 * Configuration options for the card on map feature.
 */
class CardOnMapConfigMap : HashMap<String, Any>() {
    /**
     * Construction seeds exactly one entry; removing or clearing it makes lookups of
     * CARD_ON_MAP_ENABLED_KEY return null.
     */
    init {
        // Card on map starts disabled.
        this[CARD_ON_MAP_ENABLED_KEY] = CARD_ON_MAP_ENABLED_DEFAULT
    }

    companion object {
        /**
         * Configuration key — determines if the card-on-map overlay is enabled.
         */
        const val CARD_ON_MAP_ENABLED_KEY = "card_on_map"

        /**
         * Default state — `false` means the card overlay is disabled.
         */
        const val CARD_ON_MAP_ENABLED_DEFAULT = false
    }
}
