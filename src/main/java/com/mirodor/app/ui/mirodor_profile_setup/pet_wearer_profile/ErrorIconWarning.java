package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * One of six classes that draw the identical error icon. Each one must be edited to change them
 * all.
 */
final class ErrorIconWarning extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ErrorIconWarning INSTANCE = new ErrorIconWarning();

    ErrorIconWarning() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * For i = 10, (10 & 11) ^ 2 = 8, so the body draws even when composer.j() is true.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(987466052, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-13.<anonymous> (PetWearerProfileView.kt:347)");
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
