/*
 * Renders a single button through j_2.c whose action clears the view model's error and then calls
 * f0 on the navigator. The body is skipped, and p1.J() is called instead, when p2 and 0xb equals 2
 * and p1.j() returns true.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import f4.n_2
import kotlin.jvm.internal.Lambda
import l0.j_2
import r0.k_2
import r0.m_2

    internal class DismissButtonContent(
        private val viewModel: UniversalWearerProfileViewModel,
        private val navigator: n_2,
    ) : Lambda(2), Function2<k_2, Int, Unit> {
        override fun invoke(p1: k_2, p2: Int) {
            if ((p2 and 0xb) != 2 || !p1.j()) {
                if (m_2.K())
                    m_2.V(
                        -1254845855, p2, -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                                ".<anonymous> (EditUniversalWearerProfileFragment.kt:277)"
                    )

                // A new ClearAndDismissAction is built each time this body runs, rather than being
                // kept between runs.
                j_2.c(
                    ClearAndDismissAction(viewModel, navigator), null, false, null, null, null, null, null, null,
                    ComposableSingletons.closeButtonLambda4_1,
                    p1, 805306368, 510
                )
                if (m_2.K())
                    m_2.U()

            } else
                p1.J()
        }
    }
