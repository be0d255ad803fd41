/*
 * Zero-argument action whose only effect is calling clearError on the view model, with no
 * navigation or other state change.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda

    internal class ClearClickAction(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda(0), Function0<Unit> {
        override fun invoke() {
            viewModel.clearError()
        }
    }
