package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState

/**
 * Stores the selected device index in the given state.
 */
internal class DeviceSelectionLambda(
    private val state: MutableState<CurrentDeviceIndex>,
) : (CurrentDeviceIndex) -> Unit {
    override fun invoke(device: CurrentDeviceIndex) {
        // The device index is stored exactly as given, with no range or initialization check here.
        setCurrentDevice(
            device = device,
            state = state,
        )
    }
}
