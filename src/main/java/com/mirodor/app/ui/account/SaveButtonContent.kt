/*
 * Renders one button through f1_2.a, with iconButtonLambda1_1 as its content and a
 * SaveClickHandler built from both view models and the NavController as its action. As in the
 * other two-argument contents, p2 and 0xb equal to 2 with p1.j() true skips the body and calls
 * p1.J().
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import l0.f1_2
import r0.k_2
import r0.m_2

    internal class SaveButtonContent(
        private val viewModel: UniversalWearerProfileViewModel,
        private val emergencyModel: EmergencyProfileViewModel,
        private val navigator: NavController,
    ) : Lambda(2), Function2<k_2, Int, Unit> {
        override fun invoke(p1: k_2, p2: Int) {
            if ((p2 and 0xb) != 2 || !p1.j()) {
                if (m_2.K())
                    m_2.V(
                        -482376178, p2, -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                                " (EditUniversalWearerProfileFragment.kt:232)"
                    )

                // A fresh handler is made on each run of this body, and it reads the view models
                // only when it is clicked.
                f1_2.a(
                    SaveClickHandler(viewModel, emergencyModel, navigator),
                    null, false, null,
                    ComposableSingletons.iconButtonLambda1_1,
                    p1, 24576, 14
                )
                if (m_2.K())
                    m_2.U()

            } else
                p1.J()
        }
    }
