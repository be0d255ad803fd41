/*
 * Inner Compose content for the Wi-Fi start screen. When run, it looks up the NavController from
 * the hosting ComposeView and hands it, with the fragment's start-screen view model, to
 * WifiStartView. ContentLambda places it inside the app theme.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContentInnerLambda extends Lambda implements Function2 {
    final ComposeView view;
    final WifiStartFragment fragment;

    ContentInnerLambda(ComposeView view, WifiStartFragment fragment) {
        super(2);
        this.view = view;
        this.fragment = fragment;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Redraws unless the change flags report nothing relevant changed and the composer allows
        // skipping; in that case the whole group is skipped.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960513423, $changed, -1, "com.mirodor.app.ui.wifi_setup.WifiStartFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiStartFragment.kt:64)");
            }

            // The NavController is resolved from the view each time this composes, so the
            // ComposeView must already sit inside a navigation host or the lookup throws.
            WifiStartFragmentKt.WifiStartView(androidx.navigation.ViewKt.findNavController(this.view), WifiStartFragment.getViewModelOf(this.fragment), $composer, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bridges the untyped Function2 call from the Compose runtime to the typed invoke above;
        // the result is always Unit.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
