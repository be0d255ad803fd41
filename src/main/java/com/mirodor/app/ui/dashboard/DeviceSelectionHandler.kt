/*
 * Handles a device pick in a coroutine on scope: it finds the device's position by comparing
 * deviceId with each display name in viewModel.devicesView. When forced, it first runs a cluster
 * refresh, then stores the index with refocus set.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback lambda for handling device selection, updating the current state.
 */
internal class DeviceSelectionHandler(
    private val scope: CoroutineScope,
    private val viewModel: OneMapDashboardViewModel,
    private val state: MutableState<CurrentDeviceIndex>,
) : (String, Boolean, Long) -> Unit {
    override fun invoke(deviceId: String, forced: Boolean, refreshTime: Long) {
        scope.launch {
            // indexOf gives the first matching position, or -1 when no display name equals
            // deviceId, and that -1 is stored as is.
            val newIndex = viewModel.devicesView.value
                .map { it.displayName }
                .indexOf(deviceId)
            if (forced) {
                viewModel.onClusterRefresh(refreshTime)
            }
            setCurrentDevice(
                state = state,
                device = CurrentDeviceIndex(
                    index = newIndex,
                    refocus = true,
                )
            )
        }
    }
}
