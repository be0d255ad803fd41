/*
 * Returns -10 for every Int passed in, whatever its value.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

internal object NegativeTenProvider : (Int) -> Int? {

    override fun invoke(it: Int) = toNegativeTen(it)

    private fun toNegativeTen(it: Int): Int? = -10
}
