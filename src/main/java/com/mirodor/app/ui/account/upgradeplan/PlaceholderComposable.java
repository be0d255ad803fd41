/*
 * Supplies the body that SuspendCancelWebViewComposables wraps under key -1735712597, the same key
 * passed to m_2.V here; invoke casts its two arguments to k_2 and Number before calling
 * renderContent.
 */
package com.mirodor.app.ui.account.upgradeplan;

import jy.c0_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class PlaceholderComposable extends q_2 implements p_2 {
    /**
     * Shared instance handed to c_2.c by SuspendCancelWebViewComposables.
     */
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    PlaceholderComposable() {
        super(2);
    }

    // Draws nothing; only reports the composition trace events.
    public final void renderContent(k_2 composer, int changed) {
        if (((changed & 0xb) == 2) && composer.j()) {
            composer.J();
            return;
        }
        if (m_2.K())
            m_2.V(-1735712597, changed, -1, "com.mirodor.app.ui.account.upgradeplan.ComposableSingletons$SuspendCancelWebViewFragmentKt.lambda-1.<anonymous> (SuspendCancelWebViewFragment.kt:99)");
        if (m_2.K()) {
            m_2.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderContent((k_2) o, ((Number) o1).intValue());
        return c0_2.a;
    }
}
