/*
 * Takes a String and ignores it, for places that require a (String) -> Unit callback.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

private fun IgnoreTextCallback(text: String) { }
