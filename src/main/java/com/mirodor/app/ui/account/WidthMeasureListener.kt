/*
 * On each call, runs the captured size through s_2.e and f_2.p, then stores the result with
 * DropdownState.setWidth.
 */
package com.mirodor.app.ui.account

import h1.f_2
import r0.w0_2
import v1.r_2
import v1.s_2

internal class WidthMeasureListener(private val widthState: w0_2<Float>) : (r_2) -> Unit {
    fun onSizeChanged(capturedWidth: r_2) = DropdownState.setWidth(widthState, f_2.p(s_2.e(capturedWidth)))
    override fun invoke(value: r_2) = onSizeChanged(value)
}
