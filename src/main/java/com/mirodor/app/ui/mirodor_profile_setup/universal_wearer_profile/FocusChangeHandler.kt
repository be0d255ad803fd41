/*
 * Opens the shared dropdown flag when its field gains focus. Losing focus leaves the flag
 * untouched, so closing is left to the other dropdown actions.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState

class FocusChangeHandler(private val selected: MutableState<Boolean>) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }

    private fun onFocusChanged(focusState: FocusState) {
        if (focusState.isFocused) {
            setExpanded(selected, true)
        }
    }

}
