package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Same output as the other error icon classes. Only the key 1886977865 tells it apart.
 */
final class ErrorIconCaption extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ErrorIconCaption INSTANCE = new ErrorIconCaption();

    ErrorIconCaption() {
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
                ComposerKt.traceEventStart(1886977865, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-17.<anonymous> (PetWearerProfileView.kt:480)");
            }
            // The description is a fixed literal, not a string resource like the text labels use.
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
