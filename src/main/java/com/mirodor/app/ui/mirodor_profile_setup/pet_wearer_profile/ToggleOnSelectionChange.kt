package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

/**
 * Toggles the drop-down on or off depending on the state of the [PetWearerProfileViewModel].
 */
internal class ToggleOnSelectionChange(
    private val model: PetWearerProfileViewModel,
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        toggleOnSelection(it)
    }

    private fun toggleOnSelection(isChecked: Boolean) {
        // Without a selected pet type the menu stays closed; once one is set, each call flips it.
        if (model.petType == null) {
            expanded.value = false
        } else {
            expanded.value = !expanded.value
        }
    }
}
