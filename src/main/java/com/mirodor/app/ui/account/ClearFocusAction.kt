/*
 * Keyboard action that hides the software keyboard when a controller is present and then clears
 * focus; a null controller skips only the hide, and the KeyboardActionScope argument is not read.
 */
package com.mirodor.app.ui.account

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

    internal class ClearFocusAction(
        private val keyboardController: SoftwareKeyboardController?,
        private val focusManager: FocusManager,
    ) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
        override fun invoke(p1: KeyboardActionScope) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
