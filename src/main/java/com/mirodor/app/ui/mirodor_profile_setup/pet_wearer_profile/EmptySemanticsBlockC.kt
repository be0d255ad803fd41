/*
 * Semantics block that sets nothing, leaving a node cleared by clearAndSetSemantics without any
 * semantics.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlockC : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {}
}
