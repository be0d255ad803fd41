/*
 * Callable that writes true to the shared expanded state, so repeated calls leave the menu open.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

private class OpenMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    private fun openMenu() {
        expanded.value = true
    }

    override fun invoke() {
        openMenu()
    }
}
