/*
 * Supplies the label for the second call-to-action button. It draws the cta2Text string through
 * j3_2.b and forwards that string's change state from argsMask.
 */
package app.ui.base;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CtaThreeLabel extends Lambda implements kotlin.jvm.functions.Function3 {
    final String text;

    /**
     * This is argsMask from render, where cta2Text's state sits in bits 19-21.
     */
    final int changedBits;

    CtaThreeLabel(String text, int changedBits) {
        super(3);
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderCtaThreeLabel((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderCtaThreeLabel(RowScope $this$Button, Composer $composer, int $dirty) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The label is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0, and the composer
        // allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1905454840, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:140)");
            }
            // (changedBits >> 18) & 14 moves bits 19-21 down to bits 1-3. Example: 1048576
            // (Different) >> 18 = 4, and 524288 (Same) >> 18 = 2.
            j3_2.b(
                    this.text,
                    null,

                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    (this.changedBits >> 18) & 14,
                    0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
