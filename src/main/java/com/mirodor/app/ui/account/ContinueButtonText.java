/*
 * Shows one line of text from a fixed id inside the scope given as the b0.r0_2 receiver. The
 * shared INSTANCE backs EditPhoneNumberComposables.continueButtonText, reached through C0.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

final class ContinueButtonText extends q_2 implements vy.q_2 {
    public static final ContinueButtonText INSTANCE = new ContinueButtonText();

    ContinueButtonText() {
        super(3);
    }

    public final void Content(b0.r0_2 $this$TextButton, k_2 composer, int changed) {
        p_2.j($this$TextButton, "$this$TextButton");
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1146661812, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-7.<anonymous> (EditPhoneNumberFragment.kt:199)");
        }
        // 131070 sets one bit for each of positions 1 to 16, which are the arguments left at their
        // defaults here. Only the text at position 0 is supplied, so passing any further argument
        // also means clearing its bit.
        j3_2.b(g_2.b(2132017561, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        Content((b0.r0_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }
}
