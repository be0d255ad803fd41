/*
 * Renders the title as a list item placed after the image slot, used when the title is set to sit
 * below the content. It draws the text at 24 sp with a light weight and the theme tokens' font
 * family. The title's change state is taken from argsMask and merged with fixed flags.
 */
package app.ui.base;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.mirodor.app.ui.AppThemeTokens;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FooterItem extends Lambda implements kotlin.jvm.functions.Function3 {
    final String title;

    /**
     * This is argsMask from render, where the title's state sits in bits 4-6.
     */
    final int changedBits;

    FooterItem(String title, int changedBits) {
        super(3);
        this.title = title;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderFooter((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderFooter(LazyItemScope $this$item, Composer $composer, int $dirty) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0, and the composer
        // allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2067917001, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:83)");
            }
            // Only the last of the four values, 16, is non-zero for this modifier.
            Modifier modifier = androidx.compose.foundation.layout.d_2.m(Modifier.Companion, 0.0F, 0.0F, 0.0F, p2.g_2.f(16), 7, null);
            FontFamily fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            FontWeight fontWeight = FontWeight.Companion.getLight();
            // Unlike the title item above the image, this call passes no text-align value and a
            // different flag constant and default mask.
            j3_2.b(
                    this.title,
                    modifier,
                    0L,
                    TextUnitKt.getSp(24),
                    null,
                    fontWeight,
                    fontFamily,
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
                    (this.changedBits >> 3) & 14 | 1772592,
                    0,
                    130964);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
