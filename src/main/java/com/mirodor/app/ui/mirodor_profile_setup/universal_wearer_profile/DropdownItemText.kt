/*
 * Row-scope content for one dropdown entry: it holds a single string and, when invoked with a
 * composer and its flags, passes that string to TextKt's b call with every other argument at null,
 * zero or false, followed by the composer and the flags 0, 0 and 131070. The m_2.K checks bracket
 * that call with m_2.V and m_2.U, and the scope argument is unused.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.foundation.layout.RowScope as r0_2
import androidx.compose.material.TextKt as j3_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.ComposerKt as m_2

class DropdownItemText(private val text: String) : (r0_2, k_2, Int) -> Unit {

    override fun invoke(scope: r0_2, composer: k_2, i: Int) {
        content(scope, composer, i)
    }

    fun content(scope: r0_2, composer: k_2, i: Int) {
        // 0x51 keeps bits 0, 4 and 6 of i, so the result is 16 only when bit 4 is set and the
        // other two are clear: i = 0x10 passes but 0x11 does not. Only then, and only if
        // composer.j() is also true, does composer.J() run in place of passing the text.
        if ((i and 0x51) == 16 && composer.j()) {
            composer.J()
        } else {
            if (m_2.K()) {
                m_2.V(
                    2031081030,
                    i,
                    -1,
                    "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:326)"
                )
            }
            j3_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (m_2.K()) {
                m_2.U()
            }
        }
    }

}
