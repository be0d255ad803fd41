/*
 * Forwards each Boolean from the connectivity flow to the view model's updateOfflineState, which
 * stores its negation.
 */
package com.mirodor.app.ui.onboarding.retailer

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(private val model: AddSubscriptionWebViewViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.updateOfflineState(value)
    }
}
