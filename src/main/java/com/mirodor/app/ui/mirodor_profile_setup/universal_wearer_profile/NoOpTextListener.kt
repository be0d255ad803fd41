package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

/**
 * Has no state, so this one instance is passed on every call.
 */
object NoOpTextListener : (String) -> Unit {
    override fun invoke(it: String) {
        onTextChanged(it)
    }

    // The field is read-only; values come from the dropdown.
    private fun onTextChanged(it: String) {
    }
}
