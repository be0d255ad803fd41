/*
 * Zero-argument callback holding one PetWearerProfileViewModel. Invoking it calls
 * checkAndSaveProfile on that view model and returns Unit. EditPetWearerView passes a new instance
 * to BackHandler on each run, so the back path and the close button end in the same view-model
 * call.
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class EditPetWearerBackAction extends Lambda implements Function0 {
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerBackAction(PetWearerProfileViewModel petWearerProfileViewModel) {
        super(0);
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke() {
        performBack();
        return Unit.INSTANCE;
    }

    public final void performBack() {
        this.$viewModel.checkAndSaveProfile();
    }
}
