/*
 * Calls saveProfile for each true value collected. False values are ignored, and repeated trues
 * save again each time.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector(private val viewModel: UniversalWearerProfileViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(state: Boolean) {
        handleToggle(state)
    }

    suspend fun handleToggle(state: Boolean) {
        if (state) {
            viewModel.saveProfile()
        }
    }
}
