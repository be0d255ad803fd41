/*
 * Content lambda whose content only opens and closes a trace section and emits nothing in between.
 * Its INSTANCE is wrapped as EditKidProfileSingletons.lambda6, so callers get a valid but empty
 * composable slot.
 */
package com.mirodor.app.ui.account;

import jy.Unit;

import r0.Composer;
import r0.ComposerKt;

import vy.Function2;

import wy.Lambda;

final class EditKidProfileLambda6 extends Lambda implements Function2 {
    public static final EditKidProfileLambda6 INSTANCE = new EditKidProfileLambda6();

    EditKidProfileLambda6() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // For example, i=2 skips when the composer allows it. Any other masked value falls through
        // to the trace calls, which still emit nothing.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1736321625, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditKidProfilePictureFragmentKt.lambda-6.<anonymous> (EditKidProfilePictureFragment.kt:320)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
