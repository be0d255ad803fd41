/*
 * Emits one e0.c_2.b call for each string in items, in list order; an empty list emits nothing.
 * Each call gets its own ClearAndSelectAction and a DropdownItemRenderer for that item, and all of
 * them share the same modifier, onSelect and selected state.
 */
package com.mirodor.app.ui.emergency_mode

internal class EmergencyProfileDropdownContent(
    private val items: List<String>,
    private val modifier: x0.f_2,
    private val onSelect: (String) -> Unit,
    private val selected: i0.o0_2<Boolean>,
) : Function3<y.l_2, i0.i_2, Int, Unit> {
    /**
     * Here the mask is 0x51 rather than 0xb. Skipping needs (changed and 0x51) to equal 0x10:
     * changed = 0x10 can skip, but changed = 0x11 leaves 1, so every item is emitted again.
     */
    override fun invoke(
        scope: y.l_2,
        composer: i0.i_2,
        changed: Int,
    ) {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
        } else {
            for (item in items) {
                e0.c_2.b(
                    ClearAndSelectAction(modifier, onSelect, item, selected),
                    null,
                    false,
                    null,
                    null,
                    p0.c_2.b(composer, -819919911, true, DropdownItemRenderer(item)),
                    composer,
                    0x30000,
                    30,
                )
            }
        }
    }
}
