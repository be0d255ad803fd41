package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PageSelectionCollector(
    private val deviceIndex: MutableState<CurrentDeviceIndex>
) : FlowCollector<Int> {
    override suspend fun emit(page: Int) {
        // Every emitted page asks the map to refocus, whatever caused the emission.
        deviceIndex.value = CurrentDeviceIndex(page, refocus = true)
    }
}
