/*
 * Emits a single u0_2.a call whose action is a RefreshAction, which calls model.refresh(). Its
 * content comes from navigationIconContent().
 */
package com.mirodor.app.ui.emergency_mode

import e0.u0_2

internal class ProfileTopBarContent(
    private val model: EmergencyProfileViewModel,
) : Function2<i0.i_2, Int, Unit> {
    override fun invoke(
        composer: i0.i_2,
        changed: Int,
    ) {
        // Uses the 0xb mask: the skip path needs (changed and 0xb) to equal exactly 2.
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            u0_2.a(RefreshAction(model), null, false, null, EmergencyProfileComposables.navigationIconContent(), composer, 0, 0xe)
        }
    }
}
