/*
 * Draws one line of text from a fixed id, with all other text arguments at their defaults. The
 * shared INSTANCE is wrapped by EditPhoneNumberComposables.labelText under key 320020174.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class LabelText extends q_2 implements p_2 {
    public static final LabelText INSTANCE = new LabelText();

    LabelText() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        // When changed & 11 is 2 and composer.j() returns true, only composer.J() runs. For
        // changed = 10, 10 & 11 = 10, so the text is drawn.
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(320020174, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-5.<anonymous> (EditPhoneNumberFragment.kt:160)");
        }
        j3_2.b(g_2.b(2132017608, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Content((k_2) p1, ((Number) p2).intValue());
        return c0_2.a;
    }
}
