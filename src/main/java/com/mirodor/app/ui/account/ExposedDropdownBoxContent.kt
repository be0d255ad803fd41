/*
 * Builds the special-needs dropdown for the universal wearer profile: a field showing
 * viewModel.specialNeeds, then, through the scope passed in, a menu listing
 * viewModel.specialNeedsOptions. The shared expandedState drives both parts. A focus event whose
 * a() is true expands it, while dismissing the menu or picking an option collapses it and calls
 * focusManager.c(true). A pick is reported through onSpecialNeedChanged, and
 * profileState.specialNeedError swaps the trailing icon for an error icon and is also passed to
 * the field.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileState
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import g1.f_2
import l0.j3_2
import l0.t0_2
import l0.u0_2
import n0.o_2
import r0.k_2
import r0.m_2
import r0.w0_2

internal class ExposedDropdownBoxContent(
    private val viewModel: UniversalWearerProfileViewModel,
    private val expandedState: w0_2<Boolean>,
    private val profileState: UniversalWearerProfileState,
    private val focusManager: f_2
) {
    /**
     * Passed next to the value in the l0.s1_2.a call; it discards every string, so this code
     * changes the shown value only through onSpecialNeedChanged in the menu.
     */
    object NoOpStringConsumer : (String) -> Unit {
        fun acceptValue(value: String) = Unit

        override fun invoke(value: String) = acceptValue(value)
    }

    @Suppress("LongMethod")
    fun renderDropdown(scope: t0_2, composer: k_2, changed: Int) {
        if (m_2.K()) m_2.V(
            2078643815,
            changed,
            -1,
            "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:441)"
        )
        // Read from the view model on each call rather than held locally, so the shown text is
        // whatever specialNeeds holds at that moment.
        val value = viewModel.specialNeeds
        val fullWidth = androidx.compose.foundation.layout.g_2.h(d1.g_2.c0_3, 0.0f, 1, null)
        // The focus listener is remembered and recreated only when the expanded state changes
        composer.y(1157296644)
        val stateChanged = composer.R(expandedState)
        var onFocusChanged = composer.z()
        // A new listener is built and stored when composer.R(expandedState) is true or when z()
        // returns k_2.a.a(); otherwise the stored one is reused.
        if (stateChanged || onFocusChanged == k_2.a.a()) {
            // Only expands, never collapses: an event whose a() is false leaves the state
            // untouched, and collapsing is left to target and the item handlers.
            onFocusChanged = { focus: g1.m_2 ->
                if (focus.a()) DropdownState.setExpanded(expandedState, true)
            }
            composer.s(onFocusChanged)
        }
        composer.P()
        val modifier = androidx.compose.ui.focus.b_2.a(fullWidth, onFocusChanged as (g1.m_2) -> Unit)
        // Read-only while the menu is closed and editable while it is open, e.g. collapsed gives
        // readOnly = true.
        val readOnly = !DropdownState.isExpanded(expandedState)
        // Boolean error flag taken from profileState, passed right after the trailing icon
        // argument.
        val locallylastValidatedSpecialNeed = profileState.specialNeedError
        val noOpConsumer = NoOpStringConsumer
        val composables = WearerProfileComposables.INSTANCE
        // Shared collapse action: sets expanded to false and calls focusManager.c(true), the same
        // two steps an item click runs after reporting its choice.
        val target: () -> Unit = {
            DropdownState.setExpanded(expandedState, false)
            focusManager.c(true)
        }

        l0.s1_2.a(
            value,
            noOpConsumer,
            modifier,
            readOnly,
            true,
            null,
            composables.label(),
            composables.placeholder(),
            null,
            y0.c_2.b(
                composer,
                115597584,
                true
            ) { iconComposer: k_2, iconChanged: Int ->
                if ((iconChanged and 0xb) != 2 || !iconComposer.j()) {
                    if (m_2.K()) m_2.V(
                        115597584,
                        iconChanged,
                        -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:459)"
                    )
                    // The error flag takes priority: while it is true the expand indicator is not
                    // emitted at all, whatever the expanded state.
                    if (profileState.specialNeedError) {
                        iconComposer.y(1613405200)
                        l0.g1_2.b(o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, iconComposer, 48, 12)
                    } else {
                        iconComposer.y(1613405450)
                        // Gets the live expanded flag, so the indicator follows every setExpanded
                        // call made by the focus listener, target or an item click.
                        u0_2.a_5.a(DropdownState.isExpanded(expandedState), null, iconComposer, u0_2.b_5 shl 6, 2)
                    }
                    iconComposer.P()
                    if (m_2.K()) m_2.U()
                } else {
                    // Reached only when iconChanged and 0xb equals 2 and j() is true, e.g.
                    // iconChanged = 6 gives 6 and 0xb = 2; the icon-building code above is then
                    // skipped.
                    iconComposer.J()
                }
            } as (k_2, Int) -> Unit,
            locallylastValidatedSpecialNeed,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            composer,
            819486768,
            24576,
            1030432
        )

        // Takes the same isExpanded flag as the field and receives target as its second argument,
        // so this path runs the same collapse-and-c(true) steps as an item click.
        scope.b(
            DropdownState.isExpanded(expandedState),
            target,
            null,
            y0.c_2.b(
                composer,
                -2071249483,
                true
            ) { menuScope: b0.o_2, content: k_2, changed: Int ->
                if ((changed and 0x51) != 16 || !content.j()) {
                    if (m_2.K()) m_2.V(
                        -2071249483,
                        changed,
                        -1,
                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:476)"
                    )
                    // Options are read each time this content runs; one item is emitted per entry,
                    // in list order, and an empty list yields a menu with no items.
                    val options = viewModel.specialNeedsOptions
                    for (item in options) {
                        l0.d_2.b(
                            {
                                // The pick is reported first, then the menu collapses and
                                // focusManager.c(true) runs, matching the steps in target.
                                viewModel.onSpecialNeedChanged(item)
                                DropdownState.setExpanded(expandedState, false)
                                focusManager.c(true)
                            },
                            null,
                            false,
                            null,
                            null,
                            y0.c_2.b(
                                content,
                                1513490664,
                                true
                            ) { rowScope: b0.r0_2, rendered: k_2, rendererChanged: Int ->
                                if ((rendererChanged and 0x51) != 16 || !rendered.j()) {
                                    if (m_2.K()) m_2.V(
                                        1513490664,
                                        rendererChanged,
                                        -1,
                                        "com.mirodor.app.ui.account.EditUniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditUniversalWearerProfileFragment.kt:482)"
                                    )
                                    // Each row shows the option string itself, so the displayed
                                    // text equals the value handed to onSpecialNeedChanged.
                                    j3_2.b(
                                        item,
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
                                        rendered,
                                        0,
                                        0,
                                        131070
                                    )
                                    if (m_2.K()) m_2.U()
                                } else {
                                    // Same 0x51 mask test as the menu content, applied to
                                    // rendererChanged; a masked value of 16 with j() true skips
                                    // the row text.
                                    rendered.J()
                                }
                            } as (b0.r0_2, k_2, Int) -> Unit,
                            content,
                            196608,
                            30
                        )
                    }
                    if (m_2.K()) m_2.U()
                } else {
                    // Reached when changed and 0x51 equals 16 and j() is true, e.g. changed = 0x12
                    // gives 0x12 and 0x51 = 16, so no items are emitted.
                    content.J()
                }
            } as (b0.o_2, k_2, Int) -> Unit,
            composer,
            35840,
            4
        )
        // Paired with the m_2.K() test at the start of renderDropdown; K() is called again here
        // rather than cached.
        if (m_2.K()) m_2.U()
    }
}
