/*
 * Outer Compose content installed on the Wi-Fi start screen's ComposeView by
 * WifiStartFragment.onCreateView. It wraps ContentInnerLambda in AppTheme, passing along the same
 * view and fragment, so the screen always renders under the app theme.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.mirodor.app.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContentLambda extends Lambda implements Function2 {
    final ComposeView view;
    final WifiStartFragment fragment;

    ContentLambda(ComposeView view, WifiStartFragment fragment) {
        super(2);
        this.view = view;
        this.fragment = fragment;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Same skip rule as the inner lambda: recompose unless nothing relevant changed and
        // skipping is allowed.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-79456324, $changed, -1, "com.mirodor.app.ui.wifi_setup.WifiStartFragment.onCreateView.<anonymous>.<anonymous> (WifiStartFragment.kt:63)");
            }

            // The inner lambda is registered under the same key its own trace uses, so the
            // composer can keep one instance across recompositions instead of rebuilding it each
            // pass.
            AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda($composer, -960513423, true, new ContentInnerLambda(this.view, this.fragment)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Untyped entry point used by the Compose runtime; it unboxes the change flags and always
        // returns Unit.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
