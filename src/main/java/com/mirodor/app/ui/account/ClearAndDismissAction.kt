/*
 * Each call first clears the view model's error and then calls f0 on the navigator, in that order;
 * DismissButtonContent uses it as its button action.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import f4.n_2
import kotlin.jvm.internal.Lambda

    internal class ClearAndDismissAction(
        private val viewModel: UniversalWearerProfileViewModel,
        private val navigator: n_2,
    ) : Lambda(0), Function0<Unit> {
        override fun invoke() {
            viewModel.clearError()
            navigator.f0()
        }
    }
