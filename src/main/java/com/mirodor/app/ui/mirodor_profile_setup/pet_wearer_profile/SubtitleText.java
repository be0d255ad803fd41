package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Two-parameter content for the subtitleText slot, showing string id 2132017994.
 */
final class SubtitleText extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final SubtitleText INSTANCE = new SubtitleText();

    SubtitleText() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * When composer.j() is false the body always runs, whatever the mask test gives.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(203872817, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-3.<anonymous> (PetWearerProfileView.kt:87)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017994, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                // composer.J() is reached only on the skip path, never after drawing.
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
