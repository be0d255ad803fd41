/*
 * Renders two buttons in order through j_2.c: the first calls clearError on the view model via
 * ClearButtonAction, and the second runs the supplied dismissAction through an InvokeAction kept
 * by p1. The whole body is skipped, and p1.J() is called instead, when the masked p2 equals 2 and
 * p1.j() returns true.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda
import l0.j_2
import r0.k_2
import r0.m_2

    internal class ActionButtonsContent(
        private val dismissAction: () -> Unit,
        private val index: Int,
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda(2), Function2<k_2, Int, Unit> {
        override fun invoke(p1: k_2, p2: Int) {
            // Worked numbers: p2 = 2 gives 2 and 0xb = 2, so the result of p1.j() decides; p2 = 3
            // gives 3, so the body always runs.
            if ((p2 and 0xb) != 2 || !p1.j()) {
                if (m_2.K()) m_2.V(
                    -124582689, p2, -1,
                    "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                            ".<anonymous> (EditUniversalWearerProfileFragment.kt:265)"
                )
                j_2.c(
                    ClearButtonAction(viewModel), null, false, null, null, null, null, null, null,
                    ComposableSingletons.textButtonLambda2_1,
                    p1, 805306368, 510
                )

                // The click action is remembered and only recreated when dismissAction changes.
                val action = dismissAction
                p1.y(1157296644)
                val changed = p1.R(action)
                var onClick = p1.z()
                // The stored wrapper is also replaced when z() returns the very object given by
                // k_2.a.a(), not only when R reports a change, and the new one is handed to s.
                if (changed || onClick === k_2.a.a()) {
                    onClick = InvokeAction(action)
                    p1.s(onClick)
                }
                p1.P()
                @Suppress("UNCHECKED_CAST")
                j_2.c(
                    onClick as () -> Unit, null, false, null, null, null, null, null, null,
                    ComposableSingletons.textButtonLambda3_1,
                    p1, 805306368, 510
                )
                if (m_2.K())
                    m_2.U()

            } else
                p1.J()
        }
    }
