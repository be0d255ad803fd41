/*
 * Themed content that ScreenRoot passes to AppTheme under key 2065505873, the same key this body
 * traces with. Each run looks up the fragment's NavController and calls TileRedirectScreen with
 * new download and questions actions.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

/**
 * Connects the fragment to TileRedirectScreen. FragmentKt.findNavController(fragment) supplies navController, and both
 * actions route back through the fragment's static entry points.
 */
final class RedirectScreenContent extends Lambda implements kotlin.jvm.functions.Function2 {
    final TileRedirectFragment fragment;

    RedirectScreenContent(TileRedirectFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void content(Composer composer, int changed) {
        // Composes unless bits 0, 1 and 3 of changed equal 2 and the composer is skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(2065505873, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:64)");
            }
            TileRedirectFragment tileRedirectFragment = this.fragment;
            // findNavController throws if the fragment has no NavController. The action objects
            // are new on every run, so the callbacks TileRedirectScreen receives differ by
            // identity each time.
            tileRedirectFragment.TileRedirectScreen(FragmentKt.findNavController(tileRedirectFragment), new OpenTileAppAction(this.fragment),
                    new OpenHelpAction(this.fragment), composer, 4104);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
