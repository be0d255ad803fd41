/*
 * Dialog button action that clears focus with force, runs the contact callback, then clears the
 * view model's error, so the callback fires before the error is cleared.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusManager

class ConfirmAndContactAction(
    private val focusManager: FocusManager,
    private val onContactUsClicked: () -> Unit,
    private val viewModel: UniversalWearerProfileViewModel
) : () -> Unit {

    override fun invoke() {
        confirmAndContact()
    }

    private fun confirmAndContact() {
        focusManager.clearFocus(true)
        onContactUsClicked()
        viewModel.clearError()
    }

}
