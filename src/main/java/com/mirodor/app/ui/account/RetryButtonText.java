/*
 * Shows one line of text from a fixed id inside the scope given as the b0.r0_2 receiver. The
 * shared INSTANCE backs EditPhoneNumberComposables.retryButtonText, and C0 casts and forwards the
 * three arguments.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

final class RetryButtonText extends q_2 implements vy.q_2 {
    public static final RetryButtonText INSTANCE = new RetryButtonText();

    RetryButtonText() {
        super(3);
    }

    public final void Content(b0.r0_2 $this$TextButton, k_2 composer, int changed) {
        // p_2.j is handed the receiver together with its parameter name before the skip check, so
        // it runs even when nothing is drawn.
        p_2.j($this$TextButton, "$this$TextButton");
        if ((changed & 81) == 16 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1630056438, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-6.<anonymous> (EditPhoneNumberFragment.kt:191)");
        }
        j3_2.b(g_2.b(2132017396, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
