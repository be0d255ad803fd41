/*
 * Supplies the second keyed lambda that ProfileHeaderContent passes to y8.g_2.a. It emits a single
 * u0_2.a call, with a RetryAction that calls model.reload() and with content from
 * reloadActionContent().
 */
package com.mirodor.app.ui.emergency_mode

import e0.u0_2

internal class TopBarActionsContent(
    private val model: EmergencyProfileViewModel,
) : Function3<y.k0_2, i0.i_2, Int, Unit> {
    override fun invoke(
        scope: y.k0_2,
        composer: i0.i_2,
        changed: Int,
    ) {
        // Skipping needs (changed and 0x51) to equal 0x10 exactly; for example, changed = 0x50
        // gives 0x50 xor 0x10 = 0x40, so the action is emitted.
        if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
        } else {
            u0_2.a(RetryAction(model), null, false, null, EmergencyProfileComposables.reloadActionContent(), composer, 0, 0xe)
        }
    }
}
