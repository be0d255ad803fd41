/*
 * Passes the chosen pet type to the view model first, then closes the dropdown by setting its open
 * state to false.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState
import com.mirodor.app.backend.servermodels.PetType

fun SelectPetTypeAction(model: PetWearerProfileViewModel, petType: PetType, dropdownOpen: MutableState<Boolean>) {
    model.onPetTypeChanged(petType)
    dropdownOpen.value = false
}
