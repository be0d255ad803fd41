/*
 * Entry composable for editing a pet-wearer profile. It opens a restart group and hands a new
 * EditPetWearerBackAction to BackHandler. It then calls n8.e_2.a with two wrapped lambdas: the top
 * content under 1487284554 and the padded profile body under 232184900. After the group closes it
 * registers EditPetWearerUpdateLambda, so that a recomposition can call it again with the same
 * arguments.
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import androidx.activity.compose.BackHandlerKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EditPetWearerProfileKt {
    public static final void EditPetWearerView(final NavController navController, final PetWearerProfileViewModel viewModel, Composer composer, final int i) {
        // Only viewModel is checked for null. navController is passed on unchecked to
        // EditPetWearerBottomBarLambda and, through it, to PetWearerProfileView.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer startRestartGroup = composer.startRestartGroup(1216082181);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1216082181, i, -1, "com.mirodor.app.ui.account.EditPetWearerView (EditPetWearerProfileFragment.kt:54)");
        }
        BackHandlerKt.BackHandler(false, new EditPetWearerBackAction(viewModel), startRestartGroup, 0, 1);
        // 1487284554 and 232184900 must stay equal to the trace keys in EditPetWearerContentLambda
        // and EditPetWearerBottomBarLambda.
        n8.e_2.a(null, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1487284554, true, new EditPetWearerContentLambda(viewModel)), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 232184900, true, new EditPetWearerBottomBarLambda(navController, viewModel)), startRestartGroup, 384, 100663296, 262139);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group must be ended after all content and tracing. If endRestartGroup returns null,
        // no restart callback is stored.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EditPetWearerUpdateLambda(navController, viewModel, i));
        }
    }
}
