/*
 * Passes each emitted string to onValue unless it is blank, so both "" and whitespace-only values
 * such as "  " are skipped.
 */
package com.mirodor.app.ui.emergency_mode

import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringCollector(
    private val onValue: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (!value.isBlank()) onValue(value)
    }
}
