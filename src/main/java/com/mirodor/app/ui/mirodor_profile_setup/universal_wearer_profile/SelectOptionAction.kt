package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager as f_2
import androidx.compose.runtime.MutableState as w0_2

class SelectOptionAction(
    private val viewModel: UniversalWearerProfileViewModel,
    private val option: String,
    private val focusManager: f_2,
    private val expanded: w0_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectOption()
    }

    /**
     * The option is stored before the menu closes and the focus manager is called.
     */
    private fun selectOption() {
        viewModel.onSpecialNeedChanged(option)
        setExpanded(expanded, false)
        focusManager.clearFocus(true)
    }

}
