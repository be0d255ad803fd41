/*
 * Builds the top section of the pet-wearer edit screen. It reads the status-bar insets as
 * PaddingValues, derives three values from MaterialTheme colors, a full-size modifier call and
 * p2.g_2.f(0), and passes them to n8.g_2.a. The other two arguments are the title lambda
 * (EditPetWearerNameLambda) and the close-button lambda (EditPetWearerCloseLambda), both sharing
 * the captured view model. EditPetWearerView wraps this class under key 1487284554 as the third
 * argument of n8.e_2.a.
 */
package com.mirodor.app.ui.account;

import androidx.compose.foundation.layout.PaddingValues;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.material.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

final class EditPetWearerContentLambda extends Lambda implements Function2 {
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerContentLambda(PetWearerProfileViewModel petWearerProfileViewModel) {
        super(2);
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1487284554, i, -1, "com.mirodor.app.ui.account.EditPetWearerView.<anonymous> (EditPetWearerProfileFragment.kt:59)");
        }
        // Status-bar insets are read on every run that is not skipped, so a change in the insets
        // reaches n8.g_2.a as new content padding.
        PaddingValues contentPadding = androidx.compose.foundation.layout.WindowInsetsKt.asPaddingValues(androidx.compose.foundation.layout.WindowInsets_androidKt.getStatusBars(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 8), composer, 0);
        // The theme colors go through l0.s_2.n, and that result goes to i1.h1_2.o with 0.95F as
        // its first float. The long that comes back is passed as backgroundColor.
        long backgroundColor = i1.h1_2.o(l0.s_2.n(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.95F, 0.0F, 0.0F, 0.0F, 14, null);
        Modifier modifier = androidx.compose.foundation.layout.g_2.h(Modifier.Companion, 0.0F, 1, null);
        float elevation = p2.g_2.f(0);
        // Keys -1150379770 and -419769181 are the same numbers that EditPetWearerNameLambda and
        // EditPetWearerCloseLambda pass to traceEventStart.
        n8.g_2.a((Function2) ComposableLambdaKt.composableLambda(composer, -1150379770, true, new EditPetWearerNameLambda(this.$viewModel)), modifier, contentPadding,
                (Function2) ComposableLambdaKt.composableLambda(composer, -419769181, true, new EditPetWearerCloseLambda(this.$viewModel)), null, backgroundColor, 0L, elevation, composer, 12586038,
                80);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
