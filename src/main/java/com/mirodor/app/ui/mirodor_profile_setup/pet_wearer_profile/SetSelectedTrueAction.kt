/*
 * Writes true into the given Boolean state, so repeated calls leave it true.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

fun SetSelectedTrueAction(selected: MutableState<Boolean>) {
    selected.value = true
}
