/*
 * Draws a line of text from a fixed id as the content of an item whose f_2 receiver arrives first.
 * It passes a padding built by d_2.m plus the values i1.h1_2.b.d() and s_2.f(12) at positions 2
 * and 3. The shared INSTANCE backs EditPhoneNumberComposables.itemFooterText.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import c0.f_2;

import jy.c0_2;

import l0.j3_2;

import p2.s_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

final class ItemFooterText extends q_2 implements vy.q_2 {
    public static final ItemFooterText INSTANCE = new ItemFooterText();

    ItemFooterText() {
        super(3);
    }

    public final void Content(f_2 $this$item, k_2 composer, int changed) {
        p_2.j($this$item, "$this$item");
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(970414347, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-14.<anonymous> (EditPhoneNumberFragment.kt:314)");
        }
        // In d_2.m the mask 12 marks the two 0.0f values as defaults, so only the first two values
        // of 4 take effect. The last mask, 131056, is 131070 minus 14 (2 + 4 + 8), clearing the
        // bits of positions 1, 2 and 3 supplied here.
        j3_2.b(g_2.b(2132017616, composer, 0), androidx.compose.foundation.layout.d_2.m(d1.g_2.c0_3, p2.g_2.f((float)4), p2.g_2.f((float)4), 0.0f, 0.0f, 12, null), i1.h1_2.b.d(), s_2.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        Content((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }
}
