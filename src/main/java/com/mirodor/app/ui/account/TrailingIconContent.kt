/*
 * Chooses a trailing icon: an error icon when the birth year or birth month error flag is set,
 * otherwise u0_2.a_5.a driven by the Boolean argument. Each branch opens with its own p2.y key,
 * and one shared p2.P() closes both.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileState
import kotlin.jvm.internal.Lambda
import l0.g1_2
import l0.u0_2
import n0.o_2
import r0.k_2
import r0.m_2

    internal class TrailingIconContent(
        private val state: UniversalWearerProfileState,
    ) : Lambda(3), Function3<Boolean, k_2, Int, Unit> {
        override fun invoke(p1: Boolean, p2: k_2, p3: Int) {
            var dirty = p3
            // When bits 1 to 3 of p3 are clear, they are set from p2.a(p1): 4 if it returns true,
            // else 2.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (p2.a(p1)) 4 else 2
            }
            // Worked numbers: p3 = 0 with p2.a false gives 2, which is not 18, so the body runs;
            // p3 = 16 gives 18, so p2.j() decides.
            if ((dirty and 0x5b) != 18 || !p2.j()) {

                if (m_2.K())
                    m_2.V(
                        -824855402, dirty, -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                                ".<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:412)"
                    )


                if (state.getBirthYearError() || state.getBirthMonthError()) {
                    p2.y(890361738)

                    g1_2.b(o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, p2, 48, 12)
                } else {
                    p2.y(890361968)
                    u0_2.a_5.a(
                        p1, null, p2,
                        dirty and 0xe or (u0_2.b_5 shl 6), 2
                    )
                }
                p2.P()

                if (m_2.K())
                    m_2.U()


            } else
                p2.J()
        }
    }
