/*
 * Menu entry action bound to one option string: it passes the string to onSpecialNeedChanged
 * first, then sets the shared expanded flag to false and clears focus with force, so the menu
 * closes after the choice is stored.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState

class SelectOptionAction(
    private val viewModel: UniversalWearerProfileViewModel,
    private val option: String,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectOption()
    }

    private fun selectOption() {
        viewModel.onSpecialNeedChanged(option)
        setExpanded(expanded, false)
        focusManager.clearFocus(true)
    }

}
