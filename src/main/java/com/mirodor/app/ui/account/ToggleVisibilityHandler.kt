package com.mirodor.app.ui.account

import g1.f_2
import kotlin.jvm.internal.Lambda
import r0.w0_2

    internal class ToggleVisibilityHandler(
        private val focusManager: f_2,
        private val visibleState: w0_2<Boolean>,
    ) : Lambda(1), Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // The p1 argument is not read; each call flips the stored flag, so true becomes false.
            visibleState.setFlag(!visibleState.readFlag())
            // Focus is cleared whenever the toggle ends up hidden.
            if (!visibleState.readFlag()) {
                focusManager.c(true)
            }
        }
    }
