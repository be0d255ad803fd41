/*
 * Does the same conversion as OnMenuSizeChangedFirst, s_2.f then h1.f_2.p, and writes the Float
 * into its own position state, overwriting whatever was stored before.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.runtime.MutableState
import v1.r_2
import v1.s_2

/**
 * Stores a position taken from the layout coordinates.
 */
internal class OnMenuSizeChangedSecond(
    private val position: MutableState<Float>,
) : (r_2) -> Unit {
    override fun invoke(it: r_2) {
        updatePosition(it)
    }

    private fun updatePosition(it: r_2) {
        position.value = h1.f_2.p(s_2.f(it))
    }
}
