/*
 * Three-argument content that calls EmergencyProfileView with the stored EmergencyProfileViewModel
 * and p2 on every invocation, with no check of p3 before it; its d_2 argument is never read.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.emergency_mode.EmergencyProfileView
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import kotlin.jvm.internal.Lambda
import r0.k_2
import r0.m_2
import s.d_2

    internal class EmergencyModeContent(private val emergencyModel: EmergencyProfileViewModel) :
        Lambda(3), Function3<d_2, k_2, Int, Unit> {

        override fun invoke(p1: d_2, p2: k_2, p3: Int) {
            if (m_2.K())
                m_2.V(
                    1022879881, p3, -1,
                    "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>" +
                            ".<anonymous> (EditUniversalWearerProfileFragment.kt:582)"
                )

            // The trailing 8 is a fixed value that does not depend on p3.
            EmergencyProfileView(emergencyModel, p2, 8)
            if (m_2.K())
                m_2.U()

        }
    }
