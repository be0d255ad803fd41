/*
 * Shows an icon described as "Trailing icon for error" through g1_2.b only while the state reports
 * a name error. It uses the same check as the other two-argument contents: p2 and 0xb equal to 2
 * with p1.j() true skips to p1.J().
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileState
import kotlin.jvm.internal.Lambda
import l0.g1_2
import n0.o_2
import r0.k_2
import r0.m_2

    internal class ErrorIconContent(
        private val state: UniversalWearerProfileState,
    ) : Lambda(2), Function2<k_2, Int, Unit> {
        override fun invoke(p1: k_2, p2: Int) {
            if ((p2 and 0xb) != 2 || !p1.j()) {
                if (m_2.K())
                    m_2.V(
                        158169190, p2, -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                                ".<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:381)"
                    )

                // When getNameError() returns false, nothing is drawn between the two m_2.K()
                // checks.
                if (state.getNameError()) {
                    g1_2.b(o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, p1, 48, 12)
                }
                if (m_2.K())
                    m_2.U()

            } else
                p1.J()
        }
    }
