/*
 * Draws one line of text from a fixed id, with all other text arguments at their defaults. The
 * shared INSTANCE backs EditPhoneNumberComposables.secondaryLabel, keyed 2001244012.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class SecondaryLabel extends q_2 implements p_2 {
    public static final SecondaryLabel INSTANCE = new SecondaryLabel();

    SecondaryLabel() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        // The mask 11 keeps bits 0, 1 and 3. Only when the result is exactly 2 and composer.j()
        // returns true does the body skip drawing; for example, changed = 0 gives 0 and draws.
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(2001244012, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-11.<anonymous> (EditPhoneNumberFragment.kt:220)");
        }
        j3_2.b(g_2.b(2132017612, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
