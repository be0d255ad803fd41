package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class TextLabel extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final TextLabel INSTANCE = new TextLabel();

    TextLabel() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * With i = 2 the mask test gives 0, so composer.j() decides between drawing and composer.J().
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key must stay equal to the 28783372 given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance for textLabel.
                ComposerKt.traceEventStart(28783372, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-14.<anonymous> (PetWearerProfileView.kt:412)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019067, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
