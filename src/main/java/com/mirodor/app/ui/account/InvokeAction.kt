/*
 * Forwards each invoke call to the wrapped no-argument function and returns nothing.
 */
package com.mirodor.app.ui.account

import kotlin.jvm.internal.Lambda

    internal class InvokeAction(
        private val action: () -> Unit,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            action.invoke()
        }
    }
