/*
 * Zero-argument callback capturing a PetWearerProfileViewModel. Running it calls
 * checkAndSaveProfile and returns Unit. EditPetWearerCloseLambda builds one as the click action of
 * its IconButton, so the close button does the same thing as the back handler.
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class EditPetWearerCloseAction extends Lambda implements Function0 {
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerCloseAction(PetWearerProfileViewModel petWearerProfileViewModel) {
        super(0);
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke() {
        performClose();
        return Unit.INSTANCE;
    }

    public final void performClose() {
        this.$viewModel.checkAndSaveProfile();
    }
}
