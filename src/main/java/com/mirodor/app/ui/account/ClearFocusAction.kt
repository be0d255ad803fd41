package com.mirodor.app.ui.account

import androidx.compose.ui.platform.t3_2
import g1.f_2
import i0.a0_2
import kotlin.jvm.internal.Lambda

    internal class ClearFocusAction(
        private val keyboardController: t3_2?,
        private val focusManager: f_2,
    ) : Lambda(1), Function1<a0_2, Unit> {
        override fun invoke(p1: a0_2) {
            // Keyboard hiding is skipped when there is no controller; focus is cleared regardless.
            keyboardController?.b()
            f_2.a(focusManager, false, 1, null)
        }
    }
