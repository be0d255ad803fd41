package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState

/**
 * Which device the one-map dashboard shows (its position in the device list), and whether the
 * map must move its camera onto it (true after the user picked it by page, marker or list).
 */
data class CurrentDeviceIndex(
    val index: Int = 0,
    val refocus: Boolean = false,
)

/** Shows [device] next: the pager and the map follow the state. */
internal fun setCurrentDevice(state: MutableState<CurrentDeviceIndex>, device: CurrentDeviceIndex) {
    state.value = device
}
