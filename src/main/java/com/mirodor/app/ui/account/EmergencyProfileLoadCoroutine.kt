package com.mirodor.app.ui.account

import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import androidx.compose.runtime.snapshotFlow
import androidx.compose.animation.core.MutableTransitionState

/**
 * Reloads whenever the target state is expanded and the transition is idle, both together. Either one
 * alone never triggers it.
 */
internal suspend fun refreshOnExpandedAndEnabled(
    expandedState: MutableTransitionState<Boolean>,
    viewModel: EmergencyProfileViewModel
) {
    snapshotFlow {
        expandedState.targetState && expandedState.isIdle
    }.collect { ready ->
        if (ready) {
            // onScreenOpened always runs before loadDevice on each trigger.
            viewModel.onScreenOpened()
            viewModel.loadDevice()
        }
    }
}
