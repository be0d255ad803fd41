/*
 * Column-scope menu body for the special-needs options. Each time it is invoked it asks the view
 * model for getSpecialNeedsOptions() and, for each string, calls l0.d_2.b with a
 * SelectOptionAction bound to that string and a DropdownItemText for it, wrapped by y0.c_2.b. The
 * view model, focus manager and expanded state it holds go unchanged into every
 * SelectOptionAction, so every entry writes the same shared state.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.foundation.layout.ColumnScope as o_2
import androidx.compose.ui.focus.FocusManager as f_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.ComposerKt as m_2
import androidx.compose.runtime.MutableState as w0_2

class DropdownOptions(
    private val viewModel: UniversalWearerProfileViewModel,
    private val focusManager: f_2,
    private val expanded: w0_2<Boolean>
) : (o_2, k_2, Int) -> Unit {

    override fun invoke(scope: o_2, composer: k_2, i: Int) {
        content(scope, composer, i)
    }

    fun content(scope: o_2, composer: k_2, i: Int) {
        if ((i and 0x51) == 16 && composer.j()) {
            composer.J()
        } else {
            if (m_2.K()) {
                m_2.V(
                    -965865453,
                    i,
                    -1,
                    "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:320)"
                )
            }
            val options = viewModel.getSpecialNeedsOptions()
            // An empty options list makes no calls, and duplicate strings give duplicate entries
            // that pass the same value to onSpecialNeedChanged. The constant 2031081030 matches
            // the one DropdownItemText passes to m_2.V.
            for (item in options) {
                l0.d_2.b(
                    SelectOptionAction(viewModel, item, focusManager, expanded),
                    null,
                    false,
                    null,
                    null,
                    y0.c_2.b(composer, 2031081030, true, DropdownItemText(item)),
                    composer,
                    196608,
                    30
                )
            }
            if (m_2.K()) {
                m_2.U()
            }
        }
    }

}
