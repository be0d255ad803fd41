package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Takes an RowScope receiver and backs cancelButtonLabel with string id 2132017396.
 */
final class CancelButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

    CancelButtonLabel() {
        // The 3 matches the three parameters of C0: receiver, composer and flag.
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$TextButton, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            // The key -870042773 below must equal the one given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance for this slot.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-870042773, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-5.<anonymous> (PetWearerProfileView.kt:148)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017396, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
