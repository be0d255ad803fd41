/*
 * Label inside BottomSheetLayout's confirm button. It captures isLoading, buttonText and the
 * layout's dirty flags when built. When run, it either passes a 32 by 32 modifier and a theme
 * colour to l0.v1_2.a or passes buttonText at 18 sp to j3_2.b. A fresh instance is built on each
 * run of the crossfade content and wrapped by composableLambda under key -848654600.
 */
package com.mirodor.app.ui.emergency_mode;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import l0.j3_2;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the button, either a progress indicator for the loading state
 * or the button text otherwise.
 */
final class ButtonLabelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    final boolean isLoading;
    final String buttonText;
    /**
     * These are the enclosing layout's dirty flags, not this lambda's own; only buttonText's slot
     * in bits 4 to 6 is read.
     */
    final int changed;

    ButtonLabelContent(boolean isLoading, String buttonText, int changed) {
        super(3);
        this.isLoading = isLoading;
        this.buttonText = buttonText;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        content((RowScope) o, (androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$Button, androidx.compose.runtime.Composer composer, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Mask 0x51 ignores the RowScope slot. The body is skipped only when bit 0 is clear, bit 4
        // is set, bit 6 is clear and the composer allows skipping.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-848654600, flags, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous>.<anonymous> (BottomSheetLayout.kt:95)");
            }
            if (isLoading) {
                // The two branches use distinct group keys, so toggling isLoading replaces the
                // group instead of reusing the other branch's slots.
                composer.startReplaceableGroup(1268486565);
                long color = l0.s_2.i(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                float size = 32;
                l0.v1_2.a(androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.w(modifierCompanion,
                        p2.g_2.f(size)), p2.g_2.f(size)), color, p2.g_2.f(2), 0L, 0, composer, 390, 24);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1268486896);
                // changed >> 3 & 0xe moves buttonText's slot to bits 1 to 3, so 32 (code 4)
                // becomes 4. 0xc00 is code 6 for the 18 sp argument in slot 3, and mask 131062
                // leaves only the first and fourth arguments explicit.
                j3_2.b(buttonText, null, 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, changed >> 3 & 0xe | 0xc00, 0, 131062);
                composer.endReplaceableGroup();
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}
