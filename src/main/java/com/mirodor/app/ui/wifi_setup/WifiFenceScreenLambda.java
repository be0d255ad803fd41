package com.mirodor.app.ui.wifi_setup;

/**
 * Inner Compose content. It gives WifiFenceView the fragment-scoped view model and an exit
 * callback.
 */
final class WifiFenceScreenLambda extends wy.q_2 implements vy.p_2 {
    final WifiFenceFragment val$fragment;

    WifiFenceScreenLambda(WifiFenceFragment fragment) {
        super(2);
        this.val$fragment = fragment;
    }

    public final void invoke(r0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (r0.m_2.K()) {
            r0.m_2.V(-1048941293, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiFenceFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiFenceFragment.kt:54)");
        }
        // WifiFenceBackCallback exits with backPressed false, so exits from the view can store
        // wifi_fence_result.
        WifiFenceFragmentKt.WifiFenceView(WifiFenceFragment.getViewModelFor(this.val$fragment), new WifiFenceBackCallback(this.val$fragment), composer, 8);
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
