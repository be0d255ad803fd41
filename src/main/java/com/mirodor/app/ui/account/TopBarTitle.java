/*
 * Draws a line of text from a fixed id, using the font family read from AppThemeTokens.INSTANCE
 * and the value i2.b0_2.c.c(). The remaining text arguments stay at their defaults. The shared
 * INSTANCE backs EditPhoneNumberComposables.topBarTitle.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import com.mirodor.app.ui.AppThemeTokens;

import i2.l_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class TopBarTitle extends q_2 implements p_2 {
    public static final TopBarTitle INSTANCE = new TopBarTitle();

    TopBarTitle() {
        super(2);
    }

    public final void Content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(1272919428, changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPhoneNumberFragmentKt.lambda-1.<anonymous> (EditPhoneNumberFragment.kt:122)");
        }
        String text = g_2.b(2132017615, composer, 0);
        l_2 fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
        // Positions 5 and 6 are supplied, so the mask is 131070 minus 32 and 64, which is 130974.
        // 1769472 carries the flags for those same two positions, so adding or removing an
        // argument means updating both.
        j3_2.b(text, null, 0L, 0L, null, i2.b0_2.c.c(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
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
