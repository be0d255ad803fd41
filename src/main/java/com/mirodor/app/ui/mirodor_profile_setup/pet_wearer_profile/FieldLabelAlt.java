package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Duplicate of FieldLabel's body under key -1720646585. An edit to one does not reach the other.
 */
final class FieldLabelAlt extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final FieldLabelAlt INSTANCE = new FieldLabelAlt();

    FieldLabelAlt() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1720646585, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-8.<anonymous> (PetWearerProfileView.kt:235)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019068, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                // Guarded by the same ComposerKt.isTraceInProgress() check as the ComposerKt.traceEventStart call above, so the two calls stay
                // paired.
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
