/*
 * Root Compose content of the wifi error screen: it wraps WifiErrorScreenLambda in AppTheme so the
 * screen draws inside the app theme. WifiErrorFragment.onCreateView passes it to
 * ComposeView.setContent.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.ui.platform.ComposeView;

import com.mirodor.app.ui.AppThemeKt;

final class WifiErrorContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final ComposeView val$view;
    final WifiErrorFragment val$fragment;

    WifiErrorContentLambda(ComposeView view, WifiErrorFragment fragment) {
        super(2);
        this.val$view = view;
        this.val$fragment = fragment;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // When the changed-mask test holds and the composer reports it may skip, the whole group
        // is skipped, so a recomposition with nothing new does no work.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end tracing each sit under isTraceInProgress so they stay balanced; this key
        // is the same one the fragment passes to composableLambdaInstance.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-368501008, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorFragment.onCreateView.<anonymous>.<anonymous> (WifiErrorFragment.kt:58)");
        }
        AppThemeKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1249558107, true, new WifiErrorScreenLambda(this.val$view, this.val$fragment)), composer, 6);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic Function2 entry used by Compose: it unboxes the changed flags, runs the typed
        // body and returns Unit.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

}
