/*
 * Row-scoped content lambda that resolves the save_prompt_name_dialog_save_view_btn string and
 * passes it to TextKt.b. The one shared INSTANCE is wrapped into EditKidProfileSingletons.lambda1.
 * invoke casts the untyped scope, composer and flag arguments and forwards them to content.
 */
package com.mirodor.app.ui.account;

import a2.StringResources_androidKt;

import b0.RowScope;

import com.mirodor.app.R;

import jy.Unit;

import l0.TextKt;

import r0.Composer;
import r0.ComposerKt;

import wy.Intrinsics;
import wy.Lambda;

import vy.Function3;

final class EditKidProfileLambda1 extends Lambda implements Function3 {
    public static final EditKidProfileLambda1 INSTANCE = new EditKidProfileLambda1();

    EditKidProfileLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // The masked flags must equal 16 and the composer must be skipping. For example, i=16
        // gives 16, so the lambda may skip, while i=17 gives 17, so it emits again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // 998043240 is the same key EditKidProfileSingletons passes when it wraps this
            // instance, so change both together.
            ComposerKt.traceEventStart(998043240, i, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditKidProfilePictureFragmentKt.lambda-1.<anonymous> (EditKidProfilePictureFragment.kt:219)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.save_prompt_name_dialog_save_view_btn, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
