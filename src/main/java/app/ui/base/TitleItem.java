/*
 * Renders the title as the first list item when it is not placed below the content. It draws the
 * text at 24 sp with a light weight, the theme tokens' font family, and a text-align value from
 * o2.j_2, using the values 30, 32, 30 and 16 for its modifier. The title's change state comes from
 * argsMask.
 */
package app.ui.base;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.mirodor.app.ui.AppThemeTokens;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleItem extends Lambda implements kotlin.jvm.functions.Function3 {
    final String title;

    /**
     * This is argsMask from render, where the title's state sits in bits 4-6.
     */
    final int changedBits;

    TitleItem(String title, int changedBits) {
        super(3);
        this.title = title;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderTitle((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTitle(LazyItemScope $this$item, Composer $composer, int $dirty) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0, and the composer
        // allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1352415809, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:46)");
            }
            FontFamily fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            FontWeight fontWeight = FontWeight.Companion.getLight();
            // Unlike the footer item, this call passes a text-align value and four modifier
            // values.
            j3_2.b(
                    this.title,
                    androidx.compose.foundation.layout.d_2.l(Modifier.Companion, p2.g_2.f(30), p2.g_2.f(32),
                            p2.g_2.f(30), p2.g_2.f(16)),
                    0L,
                    TextUnitKt.getSp(24),
                    null,
                    fontWeight,
                    fontFamily,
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
                    (this.changedBits >> 3) & 14 | 1772544,
                    0,
                    130452);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
