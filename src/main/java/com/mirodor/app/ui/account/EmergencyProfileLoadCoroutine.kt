package com.mirodor.app.ui.account

import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import kz.g_2
import r0.b2_2
import t.o0_2

/**
 * Reloads whenever both expandedState.b() and expandedState.c() become true together. Either one
 * alone never triggers it.
 */
internal suspend fun refreshOnExpandedAndEnabled(
    expandedState: o0_2<Boolean>,
    viewModel: EmergencyProfileViewModel
) {
    b2_2.o {
        expandedState.b() && expandedState.c()
    }.a(g_2<Boolean> { ready ->
        if (ready) {
            // onScreenOpened always runs before loadDevice on each trigger.
            viewModel.onScreenOpened()
            viewModel.loadDevice()
        }
    })
}
