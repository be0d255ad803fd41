/*
 * Fills a dropdown with one clickable item for each entry in model.petTypes, in list order, and
 * PetTypeMenuItemContent draws how each item looks. The shared expanded state goes into the
 * SelectPetTypeAction built in each item's click handler.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.mirodor.app.backend.servermodels.PetType

/**
 * Renders each [PetType] as a dropdown menu item.
 */
internal class PetTypeMenuContent(
    private val model: PetWearerProfileViewModel,
    private val expanded: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        scope.renderMenuItems()
    }

    @Composable
    private fun ColumnScope.renderMenuItems() {
        // One menu item per pet type.
        for (petType in model.petTypes) {
            // Inside the content lambda, this is the item's RowScope, which PetTypeMenuItemContent
            // receives along with the pet type.
            DropdownMenuItem(
                onClick = { SelectPetTypeAction(
                    model = model,
                    petType = petType,
                    dropdownOpen = expanded,
                ) },
                content = { PetTypeMenuItemContent(petType, this) },
            )
        }
    }
}
