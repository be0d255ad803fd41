package com.mirodor.app.ui.wifi_setup;

/**
 * Exit callback for WifiFenceView. It always reports backPressed as false.
 */
final class WifiFenceBackCallback extends wy.q_2 implements vy.a_2 {
    final WifiFenceFragment val$fragment;

    WifiFenceBackCallback(WifiFenceFragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    public final void onExit() {
        WifiFenceFragment.exitFence(this.val$fragment, false);
    }

    @Override
    public Object invoke() {
        this.onExit();
        return jy.c0_2.a;
    }

}
