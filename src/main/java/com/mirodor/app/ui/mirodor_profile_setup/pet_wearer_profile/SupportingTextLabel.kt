/*
 * Draws the type field's supporting text: the profile_type_hint string while the shared expanded
 * flag is false, and an empty Text while it is true.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.mirodor.app.R

/**
 * Shows a hint while [expanded] is false.
 */
internal class SupportingTextLabel(
    private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderSupportingText()
    }

    @Composable
    private fun renderSupportingText() {
        // Reading expanded.value here subscribes this composable to the flag, so it recomposes
        // when the menu opens or closes.
        Text(
            text = if (expanded.value) {
                ""
            } else {
                stringResource(id = R.string.profile_type_hint)
            },
        )
    }
}
