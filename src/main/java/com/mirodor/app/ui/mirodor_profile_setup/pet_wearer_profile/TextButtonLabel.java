package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Takes an RowScope receiver. Its string id, 2132019185, is also used by RetryButtonLabel.
 */
final class TextButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final TextButtonLabel INSTANCE = new TextButtonLabel();

    TextButtonLabel() {
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The body runs unless (i & 81) ^ 16 is 0 and composer.j() is true. For example, i = 16 gives
     * 0 and may skip, while i = 17 gives 1 and always draws.
     */
    public final void content(RowScope $this$TextButton, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1724360664, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-1.<anonymous> (PetWearerProfileView.kt:109)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019185, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // ComposerKt.traceEventEnd runs under the same ComposerKt.isTraceInProgress() check that guarded ComposerKt.traceEventStart.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
