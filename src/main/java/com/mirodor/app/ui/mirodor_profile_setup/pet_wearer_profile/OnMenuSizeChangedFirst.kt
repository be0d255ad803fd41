/*
 * On each call, passes the r_2 argument through s_2.f and then h1.f_2.p, and writes the resulting
 * Float into the shared position state, replacing the earlier value.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState
import v1.r_2
import v1.s_2

/**
 * Stores a position taken from the layout coordinates.
 */
internal class OnMenuSizeChangedFirst(
    private val position: MutableState<Float>,
) : (r_2) -> Unit {

    override fun invoke(it: r_2) {
        updatePosition(it)
    }

    private fun updatePosition(it: r_2) {
        position.value = h1.f_2.p(s_2.f(it))
    }
}
