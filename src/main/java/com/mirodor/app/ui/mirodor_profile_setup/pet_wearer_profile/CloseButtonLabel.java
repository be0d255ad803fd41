package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Shares the close string with DismissButtonLabel but has its own key, 1038593046.
 */
final class CloseButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final CloseButtonLabel INSTANCE = new CloseButtonLabel();

    CloseButtonLabel() {
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The RowScope receiver is never read; only composer and i steer the body.
     */
    public final void content(RowScope $this$TextButton, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1038593046, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-2.<anonymous> (PetWearerProfileView.kt:100)");
            }
            // The text id comes from the com.instabug.all R class, not from a numeric literal like
            // the other labels.
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.instabug.all.R.string.close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
