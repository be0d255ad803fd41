package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Same body as CloseButtonLabel except for its key, 493786957. Both show the close string.
 */
final class DismissButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final DismissButtonLabel INSTANCE = new DismissButtonLabel();

    DismissButtonLabel() {
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * With i = 48, 48 & 81 = 16, and 16 ^ 16 = 0, so the skip path is open.
     */
    public final void content(RowScope $this$TextButton, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(493786957, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-6.<anonymous> (PetWearerProfileView.kt:130)");
            }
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
