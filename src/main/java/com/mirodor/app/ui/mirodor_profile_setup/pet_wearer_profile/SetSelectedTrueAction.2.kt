/*
 * Opens the shared expanded flag by setting it to true on every call. It never sets the flag back
 * to false.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState

internal class SetSelectedTrueAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        setSelectedTrue()
    }

    private fun setSelectedTrue() {
        expanded.value = true
    }
}
