/*
 * Draws one line of text from a fixed id, with every other text argument at its default. The
 * shared INSTANCE backs EditPhoneNumberComposables.errorText.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class ErrorText extends q_2 implements p_2 {
    public static final ErrorText INSTANCE = new ErrorText();

    ErrorText() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        // If changed & 11 equals 2 (for example changed = 2 or 6) and composer.j() returns true,
        // the call ends after composer.J(). changed = 3 gives 3, so the text is drawn.
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-275077456, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-8.<anonymous> (EditPhoneNumberFragment.kt:180)");
        }
        j3_2.b(g_2.b(2132017673, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
