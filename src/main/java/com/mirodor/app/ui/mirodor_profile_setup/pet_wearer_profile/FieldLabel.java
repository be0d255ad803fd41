package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Same string id, 2132019068, as FieldLabelAlt. The two differ only in key.
 */
final class FieldLabel extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final FieldLabel INSTANCE = new FieldLabel();

    FieldLabel() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws when (i & 11) ^ 2 is nonzero, e.g. i = 8 gives 10. Otherwise composer.j() decides.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-689185368, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-7.<anonymous> (PetWearerProfileView.kt:236)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019068, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
