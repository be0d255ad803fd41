/*
 * Draws the trailing icon of a dropdown field from the profile UI state. While hasError() is true
 * it shows errorIcon inside a button that opens the dropdown. Otherwise it shows the standard
 * exposed-dropdown arrow, and the arrow's expanded look follows switchState rather than
 * dropdownOpen.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownFieldContent(
    dropdownOpen: MutableState<Boolean>,
    switchState: MutableState<Boolean>,
    uiState: State<ProfileUiState>,
    errorIcon: @Composable () -> Unit
) {
    if (uiState.value.hasError()) {
        // Keyed on dropdownOpen, so the click lambda is rebuilt only when a different state object
        // is passed in, and each click sets that state to true.
        val openDropdown = remember(dropdownOpen) { { dropdownOpen.value = true } }
        // clearAndSetSemantics also drops the semantics of everything errorIcon draws inside the
        // button.
        IconButton(
            onClick = openDropdown,
            modifier = Modifier.clearAndSetSemantics(::ClearSemanticsSetter),
            content = errorIcon
        )
    } else {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = switchState.value)
    }
}

private fun ClearSemanticsSetter(it: SemanticsPropertyReceiver) {
    // Sets no semantics, hiding the element from accessibility services.
}
