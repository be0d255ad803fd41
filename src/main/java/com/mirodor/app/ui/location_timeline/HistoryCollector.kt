/*
 * Re-posts the view model's current timeline rows each time the observed place list emits,
 * ignoring the emitted places; nothing is posted while no rows exist.
 */
package com.mirodor.app.ui.location_timeline

import kotlinx.coroutines.flow.FlowCollector
import galrivik.model.TrustedPlaceWithDevicesModel

internal class HistoryCollector(private val model: LocationHistoryViewModel): FlowCollector<List<TrustedPlaceWithDevicesModel>> {
    override suspend fun emit(value: List<TrustedPlaceWithDevicesModel>) {
        if (model.historyItems.isNotEmpty()) {
            model.historyItemsState.postValue(model.historyItems)
        }
    }
}
