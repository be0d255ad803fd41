/*
 * Builds the title text through g_2.c from the loged_in_profile_to_edit resource, with the profile
 * name as its only format argument. It passes that text to j3_2.b along with j_2.g(j_2.b.f()),
 * leaving most other arguments null or zero. The usual p2 and 0xb check skips to p1.J().
 */
package com.mirodor.app.ui.account

import a2.g_2
import com.mirodor.app.R
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda
import l0.j3_2
import o2.j_2
import r0.k_2
import r0.m_2

/**
 * Composable content showing the formatted name of the profile being edited.
 *
 * @param[viewModel] The ViewModel containing the logic for the Universal Wearer Profile.
 */
    internal class ProfileTitleContent(private val viewModel: UniversalWearerProfileViewModel) :
        Lambda<Unit>(2), Function2<k_2, Int, Unit> {
        override fun invoke(p1: k_2, p2: Int) {
            if ((p2 and 0xb) != 2 || !p1.j()) {
                if (m_2.K())
                    m_2.V(
                        -174830068, p2, -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>" +
                                " (EditUniversalWearerProfileFragment.kt:229)"
                    )

                // getProfileName() is read again on every run of this body, so the text follows
                // the view model's current name instead of one captured at construction.
                j3_2.b(
                    g_2.c(
                        R.string.loged_in_profile_to_edit,
                        arrayOf<Any?>(viewModel.getProfileName()),
                        p1,
                        64
                    ),
                    null, 0L, 0L, null, null, null, 0L, null,
                    j_2.g(j_2.b.f()), 0L, 0, false, 0, 0, null, null, p1, 0, 0, 130558
                )
                if (m_2.K())
                    m_2.U()

            } else
                p1.J()
        }
    }
