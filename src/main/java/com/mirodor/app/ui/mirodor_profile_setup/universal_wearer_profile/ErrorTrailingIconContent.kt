/*
 * Trailing icon content for the special-needs field. When the UI state reports a special-needs
 * error, it passes the filled warning image and the description "Trailing icon for error" to
 * IconKt's b call. Otherwise it passes the current value of the shared expanded state to
 * ExposedDropdownMenuDefaults' a_5.a. The error check reads the UI state object given at
 * construction, while expanded is read afresh on each call.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.material.IconKt as g1_2
import androidx.compose.material.ExposedDropdownMenuDefaults as u0_2
import androidx.compose.material.icons.filled.WarningKt as o_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.ComposerKt as m_2
import androidx.compose.runtime.MutableState as w0_2

class ErrorTrailingIconContent(
    private val universalProfileState: UniversalWearerProfileUIState,
    private val expanded: w0_2<Boolean>
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, i: Int) {
        content(composer, i)
    }

    private fun content(composer: k_2, i: Int) {
        // 0xb keeps bits 0, 1 and 3 of i, and the body runs unless that gives exactly 2 while
        // composer.j() is true. For example, i = 2 with j() true goes straight to composer.J().
        if ((i and 0xb) != 2 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(
                    1201772142,
                    i,
                    -1,
                    "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:303)"
                )
            }
            if (universalProfileState.isSpecialNeedsError()) {
                // Each branch sits between a y call with its own constant (969224219 here,
                // 969224449 in the other branch) and a P call.
                composer.y(969224219)
                g1_2.b(
                    o_2.a(m0.a_2.a_3.a),
                    "Trailing icon for error",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
                composer.P()
            } else {
                composer.y(969224449)
                // The fourth argument is u0_2.b_5 shifted left by 6, that is, multiplied by 64.
                u0_2.a_5.a(
                    isExpanded(expanded),
                    null,
                    composer,
                    u0_2.b_5 shl 6,
                    2
                )
                composer.P()
            }
            if (m_2.K()) {
                m_2.U()
            }
        } else {
            composer.J()
        }
    }

}
