/*
 * Draws a bold, underlined, 16 sp sans-serif label from R.string.tile_redirect_have_questions,
 * coloured with R.color.tile_button_color, as RowScope content. invoke unboxes the changed flags
 * and passes them to renderButton. The single INSTANCE is wrapped by
 * TileRedirectFragmentComposables under the same key this class passes to traceEventStart.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.mirodor.app.R;

import androidx.compose.ui.text.TextStyle;
import text.TextStyleFactory;

import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;

final class ButtonContent extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ButtonContent INSTANCE = new ButtonContent();

    ButtonContent() {
        // The arity is 3 to match Function3, which takes the row scope, the composer and the
        // changed flags.
        super(3);
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
        this.renderButton(rowScope, composer, (num).intValue());
        return Unit.INSTANCE;
    }

    public final void renderButton(RowScope $this$TextButton, Composer p_RowScope_buttonContent, int p_RowScope_buttonContent_I) {
        // A null receiver scope throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The body is skipped when the masked flags equal 0b00010000 and the composer may skip.
        // With changed = 16 the mask gives 16, so the body skips; with changed = 17 bit 0 stays
        // set, so the body runs.
        if (!((p_RowScope_buttonContent_I & 0b01010001) == 0b00010000 && p_RowScope_buttonContent.getSkipping())) {
            {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1468364843, p_RowScope_buttonContent_I, -1, "com.mirodor.app.ui.onboarding.retailer.ComposableSingletons$TileRedirectFragmentKt.lambda-3.<anonymous> (TileRedirectFragment.kt:236)");
                }
                String text = StringResources_androidKt.stringResource(R.string.tile_redirect_have_questions, p_RowScope_buttonContent, 0);
                // The style sets only the underline decoration; every other argument is passed as
                // zero or null.
                TextStyle textStyle = TextStyleFactory.create(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null,
                        null, null, 0L, null, null, null, null, null, 4190207, null);
                GenericFontFamily fontFamily = FontFamily.Companion.getSansSerif();
                // Converts 16 into a scaled-pixel text unit, carried as a long.
                long fontSize = TextUnitKt.getSp(16);
                l0.j3_2.b(text, null, ColorResources_androidKt.colorResource(R.color.tile_button_color, p_RowScope_buttonContent, 0), fontSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), fontFamily, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, p_RowScope_buttonContent, 199680, 1572864, 65426);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            // When skipping, the label already composed for this group is kept as it is.
            p_RowScope_buttonContent.skipToGroupEnd();
        }
    }
}
