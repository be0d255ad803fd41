/*
 * Draws a back arrow by passing the result of a2.e_2.d for R.drawable.ic_nav_arrow_left, the text
 * "Back" and the composer to g1_2.a; invoke adapts untyped arguments to renderContent.
 */
package com.mirodor.app.ui.account.upgradeplan;

import com.mirodor.app.R;

import jy.c0_2;

import l0.g1_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class BackIconComposable extends q_2 implements p_2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    BackIconComposable() {
        super(2);
    }

    /**
     * Only bits 0, 1 and 3 of changed are tested: changed 2 gives 2 and may skip, while changed 3
     * gives 3 and always draws.
     */
    public final void renderContent(k_2 composer, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if (((changed & 0xb) == 2) && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K())
            m_2.V(992468042, changed, -1, "com.mirodor.app.ui.account.upgradeplan.ComposableSingletons$SuspendCancelWebViewFragmentKt.lambda-2.<anonymous> (SuspendCancelWebViewFragment.kt:104)");
        g1_2.a(
                a2.e_2.d(R.drawable.ic_nav_arrow_left, composer, 0),
                "Back", null, 0L, composer, 56, 12
        );
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A first argument that is not a k_2, or a second that is not a Number, throws
        // ClassCastException here.
        renderContent((k_2) o, ((Number) o1).intValue());
        return c0_2.a;
    }
}
