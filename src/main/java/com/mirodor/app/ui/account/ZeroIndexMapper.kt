/*
 * Maps every Int to 0 and ignores its argument; for example, 7 gives 0.
 */
package com.mirodor.app.ui.account

import kotlin.jvm.internal.Lambda

    internal object ZeroIndexMapper : Lambda<Int>(1), Function1<Int, Int> {
        override fun invoke(p1: Int): Int = 0
    }
