/*
 * Loads the ic_nav_arrow_left drawable with painterResource and hands it to IconKt.a together with
 * the description string "Back". The shared INSTANCE is wrapped as
 * EditKidProfileSingletons.lambda4, and invoke forwards the cast composer and flags to content.
 */
package com.mirodor.app.ui.account;

import a2.PainterResources_androidKt;

import com.mirodor.app.R;

import jy.Unit;

import l0.IconKt;

import r0.Composer;
import r0.ComposerKt;

import vy.Function2;

import wy.Lambda;

final class EditKidProfileLambda4 extends Lambda implements Function2 {
    public static final EditKidProfileLambda4 INSTANCE = new EditKidProfileLambda4();

    EditKidProfileLambda4() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // With i=2 the masked value is 2, so the lambda can skip. With i=10 it is 10, so the icon
        // is emitted again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key -1117055076 matches the lambda4 key in EditKidProfileSingletons.
            ComposerKt.traceEventStart(-1117055076, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditKidProfilePictureFragmentKt.lambda-4.<anonymous> (EditKidProfilePictureFragment.kt:248)");
        }
        IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_nav_arrow_left, composer, 0), "Back", null, 0L, composer, 56, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
