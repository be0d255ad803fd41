/*
 * Exit action that the fence composable receives: it runs the fragment's exit logic with
 * backPressed false. This lets handleExit try to store its result, which a system back press does
 * not do.
 */
package com.mirodor.app.ui.wifi_setup;

final class WifiFenceBackCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
        return kotlin.Unit.INSTANCE;
    }

}
