/*
 * Flips the shared Boolean state on every call, whatever the Boolean argument is, since that
 * argument is never read.
 */
package com.mirodor.app.ui.account

import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

    internal class ToggleVisibilityHandler(
        private val focusManager: FocusManager,
        private val visibleState: MutableState<Boolean>,
    ) : Lambda<Unit>(1), Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // Example: true becomes false and clearFocus(true) runs; a second call restores true
            // and leaves focus as it is.
            visibleState.value = !visibleState.value
            // Focus is cleared whenever the toggle ends up hidden.
            if (!visibleState.value) {
                focusManager.clearFocus(true)
            }
        }
    }
