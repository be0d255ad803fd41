/*
 * Renders the subtitle as a list item placed after the title. It draws the text through j3_2.b at
 * 15 sp with a text-align value from o2.j_2, using the values 40, 40 and 16 for its modifier. The
 * subtitle's change state comes from render's second mask.
 */
package app.ui.base;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubtitleItem extends Lambda implements kotlin.jvm.functions.Function3 {
    final String subtitle;

    /**
     * This is render's second mask, where the subtitle's state sits in bits 10-12.
     */
    final int changedBits;

    SubtitleItem(String subtitle, int changedBits) {
        super(3);
        this.subtitle = subtitle;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderSubtitle((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSubtitle(LazyItemScope $this$item, Composer $composer, int $dirty) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0, and the composer
        // allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(291181226, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:64)");
            }
            j3_2.b(
                    this.subtitle,
                    androidx.compose.foundation.layout.d_2.m(Modifier.Companion, p2.g_2.f(40), 0.0F,
                            p2.g_2.f(40), p2.g_2.f(16), 2, null),
                    0L,
                    TextUnitKt.getSp(15),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    o2.j_2.g(o2.j_2.a.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    (this.changedBits >> 9) & 14 | 3120,
                    0,
                    130548);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
