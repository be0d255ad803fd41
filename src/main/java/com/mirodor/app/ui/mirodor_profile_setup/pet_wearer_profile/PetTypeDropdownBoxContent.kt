/*
 * Draws the breed picker, a read-only text field showing the model's current breed with an
 * ExposedDropdownMenu of breed suggestions under it. Both parts read the shared expanded flag and
 * uiState, so a change to either recomposes the field and the menu together. Here the breed
 * changes only when a suggestion is clicked: the suggestion goes to model.onBreedChanged and the
 * menu then closes.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.mirodor.app.R

/**
 * Renders the drop-down menu.
 */
internal class PetTypeDropdownBoxContent(
    private val model: PetWearerProfileViewModel,
    private val expanded: MutableState<Boolean>,
    private val uiState: State<ProfileUiState>,
    private val breedTouched: MutableState<Boolean>,
) : @Composable ExposedDropdownMenuBoxScope.() -> Unit {

    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // The scope comes in as a plain parameter and is made the receiver here because
        // ExposedDropdownMenu is a member of ExposedDropdownMenuBoxScope and can only be called on
        // it.
        scope.renderDropdownBox()
    }

    @Composable
    private fun ExposedDropdownMenuBoxScope.renderDropdownBox() {
        // Text field for the breed.
        TextField(
            value = model.breed ?: "",
            onValueChange = {},
            modifier = androidx.compose.foundation.layout.g_2.y(Modifier, 0.0f, TextFieldDefaults.d(), 1, null),
            enabled = !uiState.value.breedSuggestions.isEmpty(),
            readOnly = true,
            label = PetWearerProfileComposables.instance.textLabel,
            placeholder = {
                val label = if (expanded.value) {
                    ""
                } else {
                    // The hint shows only while the menu is closed. While the menu is expanded,
                    // the placeholder is an empty string.
                    stringResource(id = R.string.profile_breed_hint)
                }
                Text(text = label)
            },
            trailingIcon = {
                if (uiState.value.showErrorIcon) {
                    // Clicking the error icon marks the breed field as touched instead of opening
                    // the menu. clearAndSetSemantics removes the icon's own semantics for
                    // accessibility services.
                    IconButton(
                        onClick = {
                            breedTouched.value = true
                        },
                        modifier = Modifier.clearAndSetSemantics { },
                        content = PetWearerProfileComposables.instance.errorIcon,
                    )
                } else {
                    // Trailing icon.
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = expanded.value,
                    )
                }
            },
            isError = uiState.value.showErrorIcon,
            colors = TextFieldDefaults.textFieldColors(),
        )

        // Display breed suggestions.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
        ) {
            // Items follow the order of breedSuggestions. An empty list leaves the menu with no
            // items, and the text field above is disabled in that case too.
            for (suggestion in uiState.value.breedSuggestions) {
                DropdownMenuItem(
                    onClick = {
                        model.onBreedChanged(suggestion)
                        expanded.value = false
                    },
                ) {
                    Text(text = suggestion)
                }
            }
        }
    }
}
