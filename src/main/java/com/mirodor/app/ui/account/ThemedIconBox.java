/*
 * Draws one icon built by n0.m_2.a from m0.a_2.a_3.a. Its fourth argument is looked up on each
 * call through l0.l1_2.a.a(composer, l0.l1_2.b).i(). The shared INSTANCE backs
 * EditPhoneNumberComposables.themedIconBox.
 */
package com.mirodor.app.ui.account;

import jy.c0_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class ThemedIconBox extends q_2 implements p_2 {
    public static final ThemedIconBox INSTANCE = new ThemedIconBox();

    ThemedIconBox() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-668266324, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-10.<anonymous> (EditPhoneNumberFragment.kt:230)");
        }
        // The last mask, 4, leaves only position 2 at its default, while the explicit null at
        // position 1 is passed as given.
        l0.g1_2.b(n0.m_2.a(m0.a_2.a_3.a), null, null, l0.l1_2.a.a(composer, l0.l1_2.b).i(), composer, 48, 4);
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
