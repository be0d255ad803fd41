package com.mirodor.app.ui.wifi_setup;

import androidx.compose.ui.platform.ComposeView;

import f4.k0_2;

/**
 * Inner Compose content. It feeds the shared view model, the pwError argument and both helpers to
 * WifiErrorView.
 */
final class WifiErrorScreenLambda extends wy.q_2 implements vy.p_2 {
    final ComposeView val$view;
    final WifiErrorFragment val$fragment;

    WifiErrorScreenLambda(ComposeView view, WifiErrorFragment fragment) {
        super(2);
        this.val$view = view;
        this.val$fragment = fragment;
    }

    public final void invoke(r0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        // V and U sit under the same r0.m_2.K() check. Keep them paired if this body changes.
        if (r0.m_2.K()) {
            r0.m_2.V(-1249558107, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiErrorFragment.kt:59)");
        }
        // Everything is re-read on each recomposition, so pwError comes from the current
        // navigation arguments.
        WifiErrorViewKt.WifiErrorView(k0_2.a(this.val$view), WifiErrorFragment.getSharedViewModelFor(this.val$fragment),
                WifiErrorFragment.getNavArgsFor(this.val$fragment).getPwError(), this.val$fragment.getBitWifiManager(),
                this.val$fragment.getCustomerCareLauncher(), composer, 72);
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
