package com.mirodor.app.ui.wifi_setup;

import androidx.compose.ui.platform.ComposeView;

import com.mirodor.app.ui.AppThemeKt;

/**
 * Outer Compose content that wraps WifiErrorScreenLambda in AppTheme.
 */
final class WifiErrorContentLambda extends wy.q_2 implements vy.p_2 {
    final ComposeView val$view;
    final WifiErrorFragment val$fragment;

    WifiErrorContentLambda(ComposeView view, WifiErrorFragment fragment) {
        super(2);
        this.val$view = view;
        this.val$fragment = fragment;
    }

    public final void invoke(r0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (r0.m_2.K()) {
            r0.m_2.V(-368501008, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorFragment.onCreateView.<anonymous>.<anonymous> (WifiErrorFragment.kt:58)");
        }
        // -1249558107 is the same key WifiErrorScreenLambda passes to r0.m_2.V. Change both
        // together.
        AppThemeKt.AppTheme((vy.p_2) y0.c_2.b(composer, -1249558107, true, new WifiErrorScreenLambda(this.val$view, this.val$fragment)), composer, 6);
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((r0.k_2) obj, ((Number) obj2).intValue());
        return jy.c0_2.a;
    }

}
