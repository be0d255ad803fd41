/*
 * Draws bold 16 sp sans-serif text from R.string.tile_redirect_open_app as a stateless Compose
 * lambda. invoke unboxes the changed flags and passes them to renderText. The single INSTANCE is
 * wrapped by TileRedirectFragmentComposables under the same key this class passes to
 * traceEventStart.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextKt;
import com.mirodor.app.R;

final class TextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final TextContent INSTANCE = new TextContent();

    TextContent() {
        // The arity is 2 to match Function2, which takes the composer and the changed flags.
        super(2);
    }

    public final void renderText(Composer p_textContent, int p_textContent_I) {
        // Uses the same skip rule as the back icon. With changed = 2 the mask gives 0b0010, so the
        // body skips if the composer allows it; with changed = 1 or 3 the mask does not match, so
        // the body runs.
        if (!((p_textContent_I & 0b1011) == 0b0010 && p_textContent.getSkipping())) {
            {
                // Trace start and trace end each have their own isTraceInProgress guard, so both
                // run only while tracing is on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(61847682, p_textContent_I, -1, "com.mirodor.app.ui.onboarding.retailer.ComposableSingletons$TileRedirectFragmentKt.lambda-2.<anonymous> (TileRedirectFragment.kt:222)");
                }
                String text = StringResources_androidKt.stringResource(R.string.tile_redirect_open_app, p_textContent, 0);
                long textColor = i1.h1_2.b.j();
                // The sans-serif family and the 16 sp size below match the label in ButtonContent.
                GenericFontFamily fontFamily = FontFamily.Companion.getSansSerif();
                l0.j3_2.b(text, null, textColor, TextUnitKt.getSp(16), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        p_textContent, 200064, 0, 130962);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            // When skipping, the text already composed for this group is kept instead of being
            // emitted again.
            p_textContent.skipToGroupEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        this.renderText(composer, (changed).intValue());
        return Unit.INSTANCE;
    }
}
