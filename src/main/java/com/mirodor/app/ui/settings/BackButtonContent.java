/*
 * Supplies the back button: it remembers a GoBackAction wrapping the screen's goBack callback and
 * passes it as the click handler of an IconButton whose icon comes from
 * AttributionsComposableSingletons.
 */
package com.mirodor.app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BackButtonContent extends Lambda implements Function2 {

    final Function0 goBack;
    final int changed;

    BackButtonContent(Function0 goBack, int changed) {
        super(2);
        this.goBack = goBack;
        this.changed = changed;
    }

    public void content(Composer composer, int changed) {
        // Skip check: reused only when the masked flags equal 2 and the composer may skip.
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330139361, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous>.<anonymous> (AttributionsFragment.kt:78)");
            }
            Function0 this_$iv = this.goBack;
            // The wrapper is rebuilt only when goBack differs from the remembered key or the slot
            // is still empty, so IconButton sees a stable click handler across recompositions.
            composer.startReplaceableGroup(1157296644);
            boolean invalid$iv = composer.changed((Object) this_$iv);
            Object value$iv = composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new GoBackAction(this_$iv);
                composer.updateRememberedValue(value$iv);
            }
            composer.endReplaceableGroup();
            // A click runs GoBackAction, which calls goBack; for this screen that is the
            // PopBackStackAction built by AttributionsLoader.
            IconButtonKt.IconButton((Function0) value$iv, null, false, null, AttributionsComposableSingletons.INSTANCE.getBackIconComposable(), composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
