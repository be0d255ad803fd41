/*
 * Content lambda for the close slot passed to n8.g_2.a. It emits an IconButton whose click runs a
 * new EditPetWearerCloseAction for the captured view model. The button's content is
 * PetWearerComposables.lambda1, which shows the ic_nav_arrow_left drawable described as "Back".
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import kotlin.Unit;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

final class EditPetWearerCloseLambda extends Lambda implements Function2 {
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerCloseLambda(PetWearerProfileViewModel petWearerProfileViewModel) {
        super(2);
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // For example, i=2 on a skipping composer skips, so no new close action is built. With i=3
        // the button is emitted again with a fresh action.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-419769181, i, -1, "com.mirodor.app.ui.account.EditPetWearerView.<anonymous>.<anonymous> (EditPetWearerProfileFragment.kt:68)");
        }
        // A new action object is created on every run that is not skipped, and each one captures
        // the same view model.
        IconButtonKt.IconButton(new EditPetWearerCloseAction(this.$viewModel), null, false, null, PetWearerComposables.INSTANCE.getLambda1(), composer, 24576, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
