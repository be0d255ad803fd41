package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * This is private to this file, so the copy in DropdownFieldContent doesn't clash with it.
 */
private fun ClearSemanticsSetter(it: SemanticsPropertyReceiver) {
    // Sets no semantics, hiding the element from accessibility services.
}
