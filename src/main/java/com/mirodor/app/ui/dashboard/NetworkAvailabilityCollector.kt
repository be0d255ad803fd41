/*
 * Forwards each reachability value to the view model on the io dispatcher, suspending the
 * collector until that update finishes.
 */
package com.mirodor.app.ui.dashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("unused")
internal class NetworkAvailabilityCollector(private val model: JioDashboardViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        return withContext(model.dispatcherProvider.io) {
            model.updateInternetReachability(value)
        }
    }
}
