/*
 * Flips the transition's target state on each invocation, e.g. false becomes true.
 */
package com.mirodor.app.ui.account

import androidx.compose.animation.core.MutableTransitionState

internal class ToggleValueAction(private val state: MutableTransitionState<Boolean>) : () -> Unit {
    fun toggleValue() { state.targetState = !state.targetState }
    override fun invoke() = toggleValue()
}
