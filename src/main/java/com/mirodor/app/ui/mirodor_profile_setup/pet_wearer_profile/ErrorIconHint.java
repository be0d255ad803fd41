package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Icon-only content with a fixed description string and no inputs beyond the composer and the
 * flag.
 */
final class ErrorIconHint extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ErrorIconHint INSTANCE = new ErrorIconHint();

    ErrorIconHint() {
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
            // The key -1324333166 below repeats the one given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance for errorIconHint.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1324333166, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-15.<anonymous> (PetWearerProfileView.kt:420)");
            }
            IconKt.b(WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Trailing icon for error", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
