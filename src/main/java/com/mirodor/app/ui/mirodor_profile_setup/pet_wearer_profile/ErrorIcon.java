package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * The five other error icon classes repeat this exact body under different keys.
 */
final class ErrorIcon extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ErrorIcon INSTANCE = new ErrorIcon();

    ErrorIcon() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * 11 keeps bits 0, 1 and 3. i = 2 or 6 can skip, while i = 0, 1 or 3 always redraws.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-325484242, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-9.<anonymous> (PetWearerProfileView.kt:243)");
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
