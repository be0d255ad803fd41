/*
 * Clears every error flag, then calls f0 only if the current UI state is valid and the navigator
 * is non-null.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.State
import f4.n_2

fun SaveAndCloseAction(model: PetWearerProfileViewModel, navigator: n_2?, uiState: State<ProfileUiState>) {
    model.clearErrorFlags()
    if (uiState.value.isValid()) {
        navigator?.f0()
    }
}
