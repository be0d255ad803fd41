/*
 * Dashboard feature toggles by name: gesture starts on, card_on_map off.
 */
package com.mirodor.app.ui.dashboard

class DashboardFeatureFlags : HashMap<String, Boolean>() {
    init {
        this["gesture"] = true
        this["card_on_map"] = false
    }
}
