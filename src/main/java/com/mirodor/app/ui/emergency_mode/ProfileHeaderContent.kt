/*
 * Builds the screen's header in a single y8.g_2.a call. The title comes from topBarTitle(), and
 * ProfileTopBarContent and TopBarActionsContent are passed as lambdas keyed through p0.c_2.b. The
 * elevation is derived from listState on every composition in which this branch runs.
 */
package com.mirodor.app.ui.emergency_mode

import e0.z0_2
import x8.q_2
import y.m0_2
import z0.a0_2

internal class ProfileHeaderContent(
    private val listState: z.z_2,
    private val model: EmergencyProfileViewModel,
) : Function2<i0.i_2, Int, Unit> {
    override fun invoke(
        composer: i0.i_2,
        changed: Int,
    ) {
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            val contentPadding =
                x8.k_2.a(composer.u(q_2.b()).d(), false, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 510)
            // The bar is only raised once the list has scrolled
            val elevation = d2.g_2.g((if (listState.f() != 0) 5 else 0).toFloat())
            val containerColor = a0_2.n(z0_2.a.a(composer, 8).n(), 0.95f, 0.0f, 0.0f, 0.0f, 14, null)
            val modifier = m0_2.n(u0.f_2.m, 0.0f, 1, null)
            // The elevation passed here is 5 when listState.f() is non-zero and 0 when it is zero.
            // The container colour is derived from z0_2.a.a(composer, 8).n() with 0.95f as the
            // first float argument.
            y8.g_2.a(
                EmergencyProfileComposables.topBarTitle(),
                modifier,
                contentPadding,
                p0.c_2.b(composer, -819903951, true, ProfileTopBarContent(model)),
                p0.c_2.b(composer, -819904333, true, TopBarActionsContent(model)),
                containerColor,
                0L,
                elevation,
                composer,
                0x6c30,
                64,
            )
        }
    }
}
