/*
 * Draws a line of text from a fixed id as item content, after the f_2 receiver. It uses the same
 * padding, i1.h1_2.b.d() and s_2.f(12) arguments as ItemFooterText. The shared INSTANCE backs
 * EditPhoneNumberComposables.itemHeaderText.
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

final class ItemHeaderText extends q_2 implements vy.q_2 {
    public static final ItemHeaderText INSTANCE = new ItemHeaderText();

    ItemHeaderText() {
        super(3);
    }

    public final void Content(f_2 $this$item, k_2 composer, int changed) {
        p_2.j($this$item, "$this$item");
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-1502793463, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-12.<anonymous> (EditPhoneNumberFragment.kt:283)");
        }
        // 3456 and 131056 go with the three arguments given at positions 1 to 3: 131070 − 131056 =
        // 14 = 2 + 4 + 8. Adding or dropping an argument means updating this mask.
        j3_2.b(g_2.b(2132017611, composer, 0), androidx.compose.foundation.layout.d_2.m(d1.g_2.c0_3, p2.g_2.f(4), p2.g_2.f(4), 0.0f, 0.0f, 12, null), i1.h1_2.b.d(), s_2.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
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
