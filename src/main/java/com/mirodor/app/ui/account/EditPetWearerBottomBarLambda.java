/*
 * Content lambda that receives a PaddingValues and shows PetWearerProfileView with the captured
 * NavController and view model. It applies that padding to the view's Modifier. EditPetWearerView
 * wraps it under key 232184900 and passes it as the last Function3 argument to n8.e_2.a. The no-op
 * EditPetWearerPaddingLambda is handed to the profile view as its fourth argument.
 */
package com.mirodor.app.ui.account;

import androidx.compose.foundation.layout.PaddingValues;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewKt;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

final class EditPetWearerBottomBarLambda extends Lambda implements Function3 {
    final NavController $navController;
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerBottomBarLambda(NavController navController, PetWearerProfileViewModel petWearerProfileViewModel) {
        super(3);
        this.$navController = navController;
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(PaddingValues it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Skip only when the padding is known to be unchanged and no recomposition is required
        if ((((i & 14) == 0 ? (composer.changed(it) ? 4 : 2) | i : i) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // 232184900 is the same key EditPetWearerView uses when it wraps this lambda.
            ComposerKt.traceEventStart(232184900, i, -1, "com.mirodor.app.ui.account.EditPetWearerView.<anonymous> (EditPetWearerProfileFragment.kt:84)");
        }
        // Padding is applied to the profile view's Modifier rather than consumed here. The third
        // argument is left null.
        PetWearerProfileViewKt.PetWearerProfileView(this.$navController, this.$viewModel, null, EditPetWearerPaddingLambda.INSTANCE, androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, it), composer, 3528, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
