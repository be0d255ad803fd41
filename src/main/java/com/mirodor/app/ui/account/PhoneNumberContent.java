/*
 * Inner composable of the phone-number screen, run inside the AppTheme set by
 * EditPhoneNumberFragment. It renders EditPhoneNumberView with the fragment's view model, the nav
 * controller found from the ComposeView, and a CustomerCareLauncherAction for the help action. It
 * skips itself when the composer reports nothing changed.
 */
package com.mirodor.app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PhoneNumberContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final EditPhoneNumberFragment fragment;
    final ComposeView view;
    
    PhoneNumberContent(EditPhoneNumberFragment fragment, ComposeView view) {
        super(2);
        this.fragment = fragment;
        this.view = view;
    }
    
    public final void renderContent(Composer composer, int n) {
        // Skip when nothing changed and the composer allows skipping
        if ((n & 0x0000000B) == 0x00000002 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1019396601, n, -1, "com.mirodor.app.ui.account.EditPhoneNumberFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditPhoneNumberFragment.kt:70)");
            }
            // findNavController searches from the ComposeView up, so the view must sit under a
            // navigation host when this composes, or it throws.
            EditPhoneNumberViewKt.EditPhoneNumberView(EditPhoneNumberFragment.viewModelOf(this.fragment), ViewKt.findNavController(this.view), new CustomerCareLauncherAction(this.fragment), composer, 0x48);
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
