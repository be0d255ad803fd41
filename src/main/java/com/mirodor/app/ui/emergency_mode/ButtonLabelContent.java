package com.mirodor.app.ui.emergency_mode;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the button, either a progress indicator for the loading state
 * or the button text otherwise.
 */
final class ButtonLabelContent extends Lambda implements Function3 {
    final boolean isLoading;
    final String buttonText;
    /**
     * Holds BottomSheetLayout's dirty value; only buttonText's slot, bits 4-6, is read from it.
     */
    final int changed;

    ButtonLabelContent(boolean isLoading, String buttonText, int changed) {
        super(3);
        this.isLoading = isLoading;
        this.buttonText = buttonText;
        this.changed = changed;
    }

    @Override
    public Object C0(Object o, Object o1, Object o2) {
        content((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$Button, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // 0x51 keeps bit 0 and the second slot only, so the scope argument's slot never blocks
        // skipping. 16 means the second slot reads 1.
        if ((flags & 0x51) == 16 && composer.j()) {
            composer.J();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-848654600, flags, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous>.<anonymous> (BottomSheetLayout.kt:95)");
            }
            // isLoading and buttonText are fixed at construction; a new value shows only through a
            // new instance.
            if (isLoading) {
                composer.y(1268486565);
                long color = MaterialTheme.a.a(composer, MaterialTheme.b).i();
                Modifier.Companion modifierCompanion = Modifier.c0_3;
                float size = 32;
                ProgressIndicatorKt.a(SizeKt.i(SizeKt.w(modifierCompanion,
                        Dp.f(size)), Dp.f(size)), color, Dp.f(2), 0L, 0, composer, 390, 24);
                composer.P();
            } else {
                composer.y(1268486896);
                // changed >> 3 & 0xe moves buttonText's slot into the first slot. 131062 leaves
                // only bits 0 and 3 clear, matching the two arguments given: text and size.
                TextKt.b(buttonText, null, 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, changed >> 3 & 0xe | 0xc00, 0, 131062);
                composer.P();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
