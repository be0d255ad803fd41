/*
 * Returns element 0 of a list, and an empty list throws IndexOutOfBoundsException.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

private fun FirstItemSelector(it: List<String>) =
    it[0]
