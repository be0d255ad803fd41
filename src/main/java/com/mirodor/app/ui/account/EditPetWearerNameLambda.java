/*
 * Title content lambda. It formats the k_screen_title string with the view model's display name
 * and passes the result to TextKt.b, with the medium font weight and the font family from
 * AppThemeTokens. EditPetWearerContentLambda wraps it under key -1150379770 as the first argument
 * to n8.g_2.a.
 */
package com.mirodor.app.ui.account;

import androidx.compose.ui.res.StringResources_androidKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeTokens;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import l0.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

final class EditPetWearerNameLambda extends Lambda implements Function2 {
    final PetWearerProfileViewModel $viewModel;

    EditPetWearerNameLambda(PetWearerProfileViewModel petWearerProfileViewModel) {
        super(2);
        this.$viewModel = petWearerProfileViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // For example, i=2 lets a skipping composer skip, and the display name is not read. For
        // i=3 the title is rebuilt.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1150379770, i, -1, "com.mirodor.app.ui.account.EditPetWearerView.<anonymous>.<anonymous> (EditPetWearerProfileFragment.kt:61)");
        }
        // getDisplayName() is read each time content runs, so the title shows the name as it
        // stands at that composition. It is passed as the single format argument.
        String stringResource = StringResources_androidKt.stringResource(R.string.k_screen_title, new Object[]{this.$viewModel.getDisplayName()}, composer, 64);
        FontFamily fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
        // Only the weight and the family differ from the defaults used elsewhere in this package,
        // which is why this call carries a different flag set from the other TextKt.b calls.
        TextKt.b(stringResource, null, 0L, 0L, null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
