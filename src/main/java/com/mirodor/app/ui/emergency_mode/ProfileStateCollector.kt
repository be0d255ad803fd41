/*
 * Suspends while collecting model.saveCompleted, calling onSaved for each true emission; false
 * emissions are ignored.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.lifecycle.asFlow

internal suspend fun ProfileStateCollector(
    model: EmergencyProfileViewModel,
    onSaved: () -> Unit,
) {
    model.saveCompleted.asFlow().collect(BooleanFlowCollector(onSaved))
}
