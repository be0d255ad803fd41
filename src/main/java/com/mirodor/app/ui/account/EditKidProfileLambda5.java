/*
 * Loads the ic_nav_check drawable with painterResource and passes it, the description "Save" and a
 * value read from MaterialTheme, to IconKt.a. The shared INSTANCE backs
 * EditKidProfileSingletons.lambda5.
 */
package com.mirodor.app.ui.account;

import a2.PainterResources_androidKt;

import com.mirodor.app.R;

import jy.Unit;

import l0.IconKt;
import l0.MaterialTheme;

import r0.Composer;
import r0.ComposerKt;

import vy.Function2;

import wy.Lambda;

final class EditKidProfileLambda5 extends Lambda implements Function2 {
    public static final EditKidProfileLambda5 INSTANCE = new EditKidProfileLambda5();

    EditKidProfileLambda5() {
        super(2);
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
            ComposerKt.traceEventStart(-995495347, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditKidProfilePictureFragmentKt.lambda-5.<anonymous> (EditKidProfilePictureFragment.kt:258)");
        }
        // The fourth argument is read through MaterialTheme with the current composer on every run
        // that is not skipped. Unlike the back icon, which passes 0L, this one does not use a
        // constant.
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_nav_check, composer, 0), "Save", null, MaterialTheme.INSTANCE.a(composer, MaterialTheme.b).j(), composer, 56, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
