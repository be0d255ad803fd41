package com.mirodor.app.ui.account

import t.o0_2

internal class ToggleValueAction(private val state: o0_2<Boolean>) : () -> Unit {
    /**
     * Writes the negation of the value read just before it. Each call flips the state, so two
     * calls restore it.
     */
    fun toggleValue() = state.g(!state.b())
    override fun invoke() = toggleValue()
}
