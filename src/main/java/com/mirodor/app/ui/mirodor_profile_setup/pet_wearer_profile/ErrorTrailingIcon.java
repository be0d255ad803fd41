package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.filled.WarningKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Same icon and description as ErrorIcon, ErrorTrailingIconAlt, ErrorIconWarning, ErrorIconHint
 * and ErrorIconCaption.
 */
final class ErrorTrailingIcon extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ErrorTrailingIcon INSTANCE = new ErrorTrailingIcon();

    ErrorTrailingIcon() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws unless (i & 11) ^ 2 is 0 and composer.j() holds. For example, i = 2 gives 0, while i =
     * 3 gives 1 and draws.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(962691788, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-10.<anonymous> (PetWearerProfileView.kt:279)");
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
