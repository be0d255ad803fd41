package com.mirodor.app.ui.emergency_mode;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;
import l0.l1_2;
import l0.v1_2;

import p2.s_2;

/**
 * Content of the button, either a progress indicator for the loading state
 * or the button text otherwise.
 */
final class ButtonLabelContent extends wy.q_2 implements vy.q_2 {
    final boolean isLoading;
    final String buttonText;
    /**
     * Holds BottomSheetLayout's dirty value; only buttonText's slot, bits 4-6, is read from it.
     */
    final int changed;

    ButtonLabelContent(boolean isLoading, String buttonText, int changed) {
        super(3);
        this.isLoading = isLoading;
        this.buttonText = buttonText;
        this.changed = changed;
    }

    @Override
    public Object C0(Object o, Object o1, Object o2) {
        content((r0_2) o, (r0.k_2) o1, ((Number) o2).intValue());
        return c0_2.a;
    }

    public final void content(r0_2 $this$Button, r0.k_2 composer, int flags) {
        wy.p_2.j($this$Button, "$this$Button");
        // 0x51 keeps bit 0 and the second slot only, so the scope argument's slot never blocks
        // skipping. 16 means the second slot reads 1.
        if ((flags & 0x51) == 16 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-848654600, flags, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous>.<anonymous> (BottomSheetLayout.kt:95)");
            }
            // isLoading and buttonText are fixed at construction; a new value shows only through a
            // new instance.
            if (isLoading) {
                composer.y(1268486565);
                long color = l1_2.a.a(composer, l1_2.b).i();
                d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
                float size = 32;
                v1_2.a(androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.w(modifierCompanion,
                        p2.g_2.f(size)), p2.g_2.f(size)), color, p2.g_2.f(2), 0L, 0, composer, 390, 24);
                composer.P();
            } else {
                composer.y(1268486896);
                // changed >> 3 & 0xe moves buttonText's slot into the first slot. 131062 leaves
                // only bits 0 and 3 clear, matching the two arguments given: text and size.
                j3_2.b(buttonText, null, 0L, s_2.f(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, changed >> 3 & 0xe | 0xc00, 0, 131062);
                composer.P();
            }
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }
}
