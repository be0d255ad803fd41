/*
 * Dialog button action that clears focus with force, then clears the view model's error, in that
 * order on every invocation.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager

class ConfirmAction(private val focusManager: FocusManager, private val viewModel: UniversalWearerProfileViewModel)
    : () -> Unit {

    override fun invoke() {
        confirm()
    }

    private fun confirm() {
        focusManager.clearFocus(true)
        viewModel.clearError()
    }

}
