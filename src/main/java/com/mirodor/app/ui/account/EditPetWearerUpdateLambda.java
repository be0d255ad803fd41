/*
 * Restart callback that captures the arguments of one EditPetWearerView call. Its content calls
 * EditPetWearerView again with the same NavController, view model and change flags.
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import androidx.navigation.NavController;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

final class EditPetWearerUpdateLambda extends Lambda implements Function2 {
    final NavController $navController;
    final PetWearerProfileViewModel $viewModel;
    final int $changed;

    EditPetWearerUpdateLambda(NavController navController, PetWearerProfileViewModel petWearerProfileViewModel, int changed) {
        super(2);
        this.$navController = navController;
        this.$viewModel = petWearerProfileViewModel;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // The composer's own int argument is ignored, and the flags come from the captured
        // $changed. For example, 0 becomes 0|1=1 before it goes through updateChangedFlags.
        EditPetWearerProfileKt.EditPetWearerView(this.$navController, this.$viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
