package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager as f_2
import androidx.compose.runtime.MutableState as w0_2

/**
 * Closes the dropdown, then calls the focus manager. These are the same closing steps
 * SelectOptionAction takes after storing a value.
 */
class DismissDropdownAction(
    private val focusManager: f_2,
    private val expanded: w0_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        setExpanded(expanded, false)
        focusManager.clearFocus(true)
    }

}
