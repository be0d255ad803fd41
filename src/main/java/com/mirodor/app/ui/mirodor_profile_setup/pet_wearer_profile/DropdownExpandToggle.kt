/*
 * Handles a request to open or close the breed menu by flipping the shared expanded flag, except
 * that the flag is forced to false whenever uiState holds no breed suggestions.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Expands or collapses the dropdown menu.
 */
internal class DropdownExpandToggle(
    private val expanded: MutableState<Boolean>,
    private val uiState: State<ProfileUiState>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        toggleExpanded(it)
    }

    private fun toggleExpanded(isExpanded: Boolean) {
        val isSuggestionsEmpty = uiState.value.breedSuggestions.isEmpty()
        if (isSuggestionsEmpty) {
            expanded.value = false
        } else {
            expanded.value = !expanded.value
        }
    }
}
