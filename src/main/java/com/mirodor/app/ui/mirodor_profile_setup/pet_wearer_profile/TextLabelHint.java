package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Shows string id 2132019069. FieldLabel and TextLabel use the neighbouring ids 2132019068 and
 * 2132019067.
 */
final class TextLabelHint extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final TextLabelHint INSTANCE = new TextLabelHint();

    TextLabelHint() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Only bits 0, 1 and 3 of i affect the skip test; higher bits are ignored. So i = 18 can skip
     * just like i = 2.
     */
    public final void content(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(856880195, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-16.<anonymous> (PetWearerProfileView.kt:472)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019069, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
