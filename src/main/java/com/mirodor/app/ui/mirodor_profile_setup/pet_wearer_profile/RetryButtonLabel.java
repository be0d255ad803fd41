package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Uses string id 2132019185, the same as TextButtonLabel, under key -1225927980.
 */
final class RetryButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final RetryButtonLabel INSTANCE = new RetryButtonLabel();

    RetryButtonLabel() {
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws unless bit 4 of i is set with bits 0 and 6 clear and composer.j() is true. For
     * example, i = 1 always draws.
     */
    public final void content(RowScope $this$TextButton, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1225927980, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-4.<anonymous> (PetWearerProfileView.kt:140)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019185, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
