/*
 * For every emitted value, true or false, calls validateInputs and then saveProfile on the view
 * model in that order; the value itself is not read.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

    internal class ProfileSavedCollector(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.validateInputs()
            viewModel.saveProfile()
        }
    }
