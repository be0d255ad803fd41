/*
 * Composable content for the top bar's back icon, run by TopAppBarContent inside a
 * CompositionLocalProvider that sets high content alpha. It shows an enabled IconButton whose icon
 * comes from TileRedirectFragmentComposables and whose click runs NavigateBackAction.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

final class NavigateBackButton extends Lambda implements kotlin.jvm.functions.Function2 {
    final androidx.navigation.NavController navController;

    NavigateBackButton(androidx.navigation.NavController navController) {
        super(2);
        this.navController = navController;
    }

    public final void content(Composer composer, int changed) {
        // Bypasses the body only when bits 0, 1 and 3 of changed read exactly 2 and the composer
        // is skipping; changed 0 always composes.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1379098608, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:140)");
            }
            // A new NavigateBackAction is created on each run of this body.
            androidx.compose.material.IconButtonKt.IconButton(new NavigateBackAction(this.navController), null, true, null,
                    TileRedirectFragmentComposables.INSTANCE.getBackIconContent(), composer, 24960, 10);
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
