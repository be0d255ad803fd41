/*
 * Feeds expandedState.b() through b2_2.o into a collector that, on each true value, calls
 * scrollState.k with DropdownState.width rounded to an Int (123.6 becomes 124) and j_2.m(700,
 * ...).
 */
package com.mirodor.app.ui.account

import androidx.compose.foundation.f_2
import kotlin.math.roundToInt
import kz.g_2
import r0.b2_2
import r0.w0_2
import t.j_2
import t.o0_2

internal suspend fun animateOnExpanded(
    expandedState: o0_2<Boolean>,
    scrollState: f_2,
    widthState: w0_2<Float>
) {
    b2_2.o {
        expandedState.b()
    }.a(g_2<Boolean> { expanded ->
        if (expanded) {
            scrollState.k(
                DropdownState.width(widthState).roundToInt(),
                j_2.m(700, 0, null, 6, null)
            )
        }
    })
}
