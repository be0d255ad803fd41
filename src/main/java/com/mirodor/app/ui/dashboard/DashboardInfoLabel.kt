package com.mirodor.app.ui.dashboard

/** The info chip a device card shows for its ring or light request, from the alert's state. */
enum class DashboardInfoLabel {
    RING_INITIATED,
    RINGING,
    RING_CONFIRMED,
    RING_FAILED,
    LIGHT_INITIATED,
    LIGHT_MODE_ON,
    LIGHT_FAILED
}
