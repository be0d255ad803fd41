package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.coroutines.Continuation
import kz.g_2

    internal class ProfileSavedCollector(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : g_2<Boolean> {
        /**
         * The Boolean is not read; every emission validates the inputs first and then saves.
         */
        override fun c(value: Boolean, continuation: Continuation<in Unit>): Any? {
            viewModel.validateInputs()
            viewModel.saveProfile()
            return Unit
        }
    }
