/*
 * Inner composable of the pet wearer profile screen: renders EditPetWearerView with the nav
 * controller found from the ComposeView and the fragment's view model, reached through its static
 * accessor. It runs inside ProfileContent's AppTheme and skips itself when nothing changed.
 */
package com.mirodor.app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ProfileScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final ComposeView view;
    final EditPetWearerProfileFragment fragment;
    
    ProfileScreenContent(ComposeView view, EditPetWearerProfileFragment fragment) {
        super(2);
        this.view = view;
        this.fragment = fragment;
    }
    
    public final void renderScreenContent(Composer composer, int n) {
        // Skip when nothing changed and the composer allows skipping
        if ((n & 0x0000000B) == 0x00000002 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(677321547, n, -1, "com.mirodor.app.ui.account.EditPetWearerProfileFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditPetWearerProfileFragment.kt:44)");
            }
            // findNavController searches from the ComposeView up, so the view must sit under a
            // navigation host here, or it throws; the nav controller comes first in this call.
            EditPetWearerProfileKt.EditPetWearerView(Navigation.findNavController(this.view), EditPetWearerProfileFragment.viewModelOf(this.fragment), composer, 0x48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
    
    @Override
    public Unit invoke(Composer composer, Integer n) {
        renderScreenContent(composer, n);
        return Unit.INSTANCE;
    }
}
