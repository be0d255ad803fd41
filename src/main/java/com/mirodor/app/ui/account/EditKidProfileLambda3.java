/*
 * Content lambda with no receiver scope that resolves the discard_prompt_name_dialog_title string
 * and passes it to TextKt.b. Its INSTANCE is wrapped as EditKidProfileSingletons.lambda3. invoke
 * casts the composer and the boxed flag Number, then calls content.
 */
package com.mirodor.app.ui.account;

import a2.StringResources_androidKt;

import com.mirodor.app.R;

import jy.Unit;

import l0.TextKt;

import r0.Composer;
import r0.ComposerKt;

import wy.Lambda;

import vy.Function2;

final class EditKidProfileLambda3 extends Lambda implements Function2 {
    public static final EditKidProfileLambda3 INSTANCE = new EditKidProfileLambda3();

    EditKidProfileLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // Skipping needs i & 11 to equal 2 and the composer to be skipping. For example, i=2 may
        // skip, while i=3 yields 3 and re-emits.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // 273532015 is the same key lambda3 is registered under in EditKidProfileSingletons.
            ComposerKt.traceEventStart(273532015, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditKidProfilePictureFragmentKt.lambda-3.<anonymous> (EditKidProfilePictureFragment.kt:211)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.discard_prompt_name_dialog_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
