/*
 * Draws the wifi error screen inside the theme set by WifiErrorContentLambda. On each run it
 * collects WifiErrorView's inputs from the fragment: the nav controller found from the
 * ComposeView, the graph-scoped shared view model, the pwError nav argument, and the injected wifi
 * manager and help launcher.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.ViewKt;

final class WifiErrorScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final ComposeView val$view;
    final WifiErrorFragment val$fragment;

    WifiErrorScreenLambda(ComposeView view, WifiErrorFragment fragment) {
        super(2);
        this.val$view = view;
        this.val$fragment = fragment;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips the group when the changed-mask test holds and the composer allows skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // V and U sit under the same androidx.compose.runtime.ComposerKt.isTraceInProgress() check. Keep them paired if this body changes.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1249558107, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiErrorFragment.kt:59)");
        }
        // This line throws if either injected field was never set, or if the ComposeView has no
        // NavController in its view hierarchy.
        WifiErrorFragmentKt.WifiErrorView(ViewKt.findNavController(this.val$view), WifiErrorFragment.getSharedViewModelFor(this.val$fragment),
                WifiErrorFragment.getNavArgsFor(this.val$fragment).getPwError(), this.val$fragment.getBitWifiManager(),
                this.val$fragment.getCustomerCareLauncher(), composer, 72);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Function2 bridge: it unboxes the changed flags, calls the typed body and returns Unit.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

}
