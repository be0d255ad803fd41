/*
 * Supplies the label inside each attribution's TextButton: when invoked with the button's
 * RowScope, the composer and change flags, it passes the stored attribution's name to j3_2.b, or
 * skips the group when nothing needs redrawing.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AttributionLabelContent extends Lambda implements Function3 {

    /**
     * Set once by the constructor; only its name is read here.
     */
    final AttributionsFragment.Attribution attribution;

    AttributionLabelContent(AttributionsFragment.Attribution attribution) {
        super(3);
        this.attribution = attribution;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        content((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public void content(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // The body is skipped only when the masked flags equal 16 and the composer reports that it
        // may skip; in every other case the label is emitted again.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1610050424, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionItem.<anonymous> (AttributionsFragment.kt:116)");
            }
            j3_2.b(this.attribution.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
