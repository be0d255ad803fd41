/*
 * Draws a single icon from the drawable ic_nav_arrow_left with the description "Back". One shared
 * INSTANCE is wrapped by EditPhoneNumberComposables.backIcon, and invoke unpacks the two untyped
 * arguments for Content.
 */
package com.mirodor.app.ui.account;

import jy.c0_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class BackIcon extends q_2 implements p_2 {
    public static final BackIcon INSTANCE = new BackIcon();

    BackIcon() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-1800569531, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-2.<anonymous> (EditPhoneNumberFragment.kt:132)");
        }
        // The last mask, 12 (4 + 8), marks positions 2 and 3, the null and the 0L, as left at
        // their defaults.
        l0.g1_2.a(a2.e_2.d(com.mirodor.app.R.drawable.ic_nav_arrow_left, composer, 0), "Back", null, 0L, composer, 56, 12);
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
