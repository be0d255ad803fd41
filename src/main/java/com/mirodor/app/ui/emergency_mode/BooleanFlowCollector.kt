/*
 * Runs the onTrue callback once for every true the flow emits; false values are dropped and do
 * nothing.
 */
package com.mirodor.app.ui.emergency_mode

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val onTrue: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) onTrue()
    }
}
