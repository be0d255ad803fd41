/*
 * Holds two handlers, and each clears the size error first. ResetAndSaveAction then calls
 * checkAndSaveProfile. ClearSizeErrorAndCloseAction calls the navigator's f0 only when isValid()
 * holds for the current UI state.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.State
import f4.n_2

fun ResetAndSaveAction(model: PetWearerProfileViewModel) {
    model.clearSizeError()
    model.checkAndSaveProfile()
}

fun ClearSizeErrorAndCloseAction(model: PetWearerProfileViewModel, navigator: n_2?, uiState: State<ProfileUiState>) {
    model.clearSizeError()
    if (uiState.value.isValid()) {
        navigator?.f0()
    }
}
