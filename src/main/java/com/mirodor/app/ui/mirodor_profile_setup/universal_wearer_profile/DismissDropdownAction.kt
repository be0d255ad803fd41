/*
 * Closes the shared dropdown flag through setExpanded and then clears focus with force; the menu
 * reading that same MutableState sees it as closed.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState

class DismissDropdownAction(
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        setExpanded(expanded, false)
        focusManager.clearFocus(true)
    }

}
