/*
 * Writes false into the given Boolean state, and any composable reading it recomposes.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

fun SetDropdownOpenFalseAction(state: MutableState<Boolean>) {
    state.value = false
}
