package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class SecondaryTextLabel extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final SecondaryTextLabel INSTANCE = new SecondaryTextLabel();

    SecondaryTextLabel() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The key -701229890 below must match the secondaryTextLabel slot. The body draws whenever the
     * masked flag is not exactly 2, e.g. i = 0.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-701229890, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-12.<anonymous> (PetWearerProfileView.kt:339)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019070, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // ComposerKt.traceEventEnd runs only under the same ComposerKt.isTraceInProgress() check that guarded ComposerKt.traceEventStart.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
