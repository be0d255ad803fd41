/*
 * Shows the chosen size's display name in a read-only outlined field, with every entry of
 * model.getSizes() listed in an exposed dropdown menu. One MutableState flag drives both parts:
 * the trailing arrow and the menu read it, and the error icon, menu dismissal and item clicks
 * write it. Being an extension on ExposedDropdownMenuBoxScope, it runs only inside an
 * ExposedDropdownMenuBox.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.foundation.layout.x
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
internal fun ExposedDropdownMenuBoxScope.DeviceDropdownContent(
    model: PetWearerProfileViewModel,
    expanded: MutableState<Boolean>,
    uiState: State<ProfileUiState>,
) {
    // With no size chosen, getSize() gives null and the field shows an empty string.
    val selectedDeviceName = model.getSize()?.displayName.orEmpty()
    // The empty onValueChange plus readOnly means the text only follows model.getSize() on
    // recomposition.
    OutlinedTextField(
        value = selectedDeviceName,
        onValueChange = {},
        modifier = Modifier.x(
            TextFieldDefaults.d(),
            TextFieldDefaults.d(),
        ),
        // The field only becomes editable once a pet type is chosen
        enabled = model.getPetType() != null,
        readOnly = true,
        label = PetWearerProfileComposables.sizeLabel,
        placeholder = {},
        trailingIcon = {
            // On error an icon button replaces the dropdown arrow
            if (uiState.value.hasSizeError()) {
                // Keyed on expanded, the same lambda survives recompositions and is rebuilt only
                // for a different state object.
                val onIconClick = remember(expanded) {
                    { expanded.value = true }
                }
                // Clicking the error icon opens the menu, and the empty semantics block strips its
                // accessibility semantics.
                IconButton(
                    onClick = onIconClick,
                    modifier = Modifier.clearAndSetSemantics(EmptySemanticsBlock),
                    content = PetWearerProfileComposables.errorIcon,
                )
            } else {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value,
                )
            }
        },
        isError = uiState.value.hasSizeError(),
        colors = TextFieldDefaults.f(),
    )

    // Each pick goes to onSizeChanged and closes the menu; an empty size list gives an empty menu.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember(expanded) {
            { expanded.value = false }
        },
        content = {
            model.getSizes().forEach { size ->
                DropdownMenuItem(
                    onClick = {
                        model.onSizeChanged(size)
                        expanded.value = false
                    },
                    content = {
                        Text(text = size.displayName)
                    },
                )
            }
        },
    )
}
