/*
 * Handles a save click by saving the emergency profile or, when there is nothing to save, leaving
 * the screen.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

    internal class SaveClickHandler(
        private val viewModel: UniversalWearerProfileViewModel,
        private val emergencyModel: EmergencyProfileViewModel,
        private val navigator: NavController,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // The checks run top to bottom and stop at the first match; for example, no errors, an
            // unchanged profile and no emergency changes lead to popBackStack.
            when {
                viewModel.hasValidationErrors() -> emergencyModel.saveProfile()
                !viewModel.isProfileUnchanged() -> emergencyModel.saveProfile()
                emergencyModel.hasChanges() -> emergencyModel.saveProfile()
                else -> navigator.popBackStack()
            }
        }
    }
