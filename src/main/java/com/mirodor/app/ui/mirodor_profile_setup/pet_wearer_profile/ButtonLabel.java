package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

/**
 * Takes an RowScope receiver and backs the buttonLabel slot with string id 2132018942.
 */
final class ButtonLabel extends Lambda implements kotlin.jvm.functions.Function3<RowScope, Composer, Integer, Unit> {
    public static final ButtonLabel INSTANCE = new ButtonLabel();

    ButtonLabel() {
        super(3);
    }

    @Override
    public Unit C0(RowScope rowScope, Composer composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * 81 keeps bits 0, 4 and 6. For example, i = 16 yields 0 and may skip, while i = 80 yields 64
     * and draws.
     */
    public final void content(RowScope $this$Button, Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1972277721, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-18.<anonymous> (PetWearerProfileView.kt:526)");
            }
            TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018942, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }
}
