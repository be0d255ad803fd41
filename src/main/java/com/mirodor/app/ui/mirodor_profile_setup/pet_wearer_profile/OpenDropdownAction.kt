/*
 * Callable that opens a dropdown by writing true to the shared expanded state, so repeated calls
 * leave it true.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

private class OpenDropdownAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    private fun openDropdown() {
        expanded.value = true
    }

    override fun invoke() {
        openDropdown()
    }
}
