/*
 * Zero-argument action whose only effect is calling goToEditAvatar on the view model, with nothing
 * else changed here.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda

    internal class ConfirmClickAction(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            viewModel.goToEditAvatar()
        }
    }
