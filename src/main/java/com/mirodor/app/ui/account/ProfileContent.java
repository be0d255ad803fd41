/*
 * Outer composable of the pet wearer profile screen: it wraps ProfileScreenContent in AppTheme,
 * passing the ComposeView and fragment through. EditPetWearerProfileFragment sets it as the
 * ComposeView content; it skips itself when the composer reports no changes.
 */
package com.mirodor.app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.mirodor.app.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ProfileContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final ComposeView view;
    final EditPetWearerProfileFragment fragment;
    
    ProfileContent(ComposeView view, EditPetWearerProfileFragment fragment) {
        super(2);
        this.view = view;
        this.fragment = fragment;
    }
    
    public final void renderContent(Composer composer, int n) {
        // Skip when nothing changed and the composer allows skipping
        if ((n & 0x0000000B) == 0x00000002 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1183454176, n, -1, "com.mirodor.app.ui.account.EditPetWearerProfileFragment.onCreateView.<anonymous>.<anonymous> (EditPetWearerProfileFragment.kt:43)");
            }
            // The key passed here matches the one ProfileScreenContent uses in its trace call.
            AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, 677321547, true, new ProfileScreenContent(this.view, this.fragment)), composer, 0x00000006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
    
    @Override
    public Unit invoke(Composer composer, Integer n) {
        renderContent(composer, n);
        return Unit.INSTANCE;
    }
}
