/*
 * Loads the ic_nav_arrow_left drawable with painterResource and passes it, with the description
 * string "Back", to IconKt.a. The shared INSTANCE is wrapped as PetWearerComposables.lambda1.
 */
package com.mirodor.app.ui.account;

import androidx.compose.ui.res.PainterResources_androidKt;

import com.mirodor.app.R;

import kotlin.Unit;

import l0.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class PetWearerLambda1 extends Lambda implements Function2 {
    public static final PetWearerLambda1 INSTANCE = new PetWearerLambda1();

    PetWearerLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // For example, i=2 on a skipping composer skips, while i=10 gives 10 and the icon is
        // emitted again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // -1350957689 is the same key PetWearerComposables uses when it wraps this instance.
            ComposerKt.traceEventStart(-1350957689, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditPetWearerProfileFragmentKt.lambda-1.<anonymous> (EditPetWearerProfileFragment.kt:71)");
        }
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_nav_arrow_left, composer, 0), "Back", null, 0L, composer, 56, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
