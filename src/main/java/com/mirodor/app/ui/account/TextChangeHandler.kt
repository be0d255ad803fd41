/*
 * Passes each new text value unchanged to onNameChanged on the view model, with no trimming or
 * checks here.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda

    internal class TextChangeHandler(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda<Unit>(1), Function1<String, Unit> {
        override fun invoke(p1: String) {
            viewModel.onNameChanged(p1)
        }
    }
