package com.mirodor.app.ui.dashboard

/**
 * Which device the one-map dashboard shows (its position in the device list), and whether the
 * map must move its camera onto it (true after the user picked it by page, marker or list).
 */
data class CurrentDeviceIndex(
    val index: Int = 0,
    val refocus: Boolean = false,
)
