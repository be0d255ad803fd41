/*
 * Zero-argument action whose only effect is calling clearError on the view model;
 * ActionButtonsContent uses it for its first button.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda

    internal class ClearButtonAction(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda(0), Function0<Unit> {
        override fun invoke() {
            viewModel.clearError()
        }
    }
