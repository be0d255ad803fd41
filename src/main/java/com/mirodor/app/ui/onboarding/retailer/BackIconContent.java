/*
 * Draws a back icon from R.drawable.back, labelled "Back", as a stateless Compose lambda. Its one
 * shared INSTANCE is wrapped by TileRedirectFragmentComposables under the same key this class
 * passes to traceEventStart.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.mirodor.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BackIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final BackIconContent INSTANCE = new BackIconContent();

    BackIconContent() {
        // The arity is 2 to match Function2, which takes the composer and the changed bit flags.
        super(2);
    }

    public final void renderBackIcon(Composer p_backIconContent, int p_backIconContent_I) {
        // The body is skipped when flag bits 0, 1 and 3 read 0b0010 and the composer allows
        // skipping. With changed = 2 the mask gives 0b0010, so the body skips; with changed = 0 or
        // 3 it does not match, so the body runs.
        if (!((p_backIconContent_I & 0b1011) == 0b0010 && p_backIconContent.getSkipping())) {
            {
                // Trace start and trace end each have their own guard, so both run only while
                // tracing is on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1670859604, p_backIconContent_I, -1, "com.mirodor.app.ui.onboarding.retailer.ComposableSingletons$TileRedirectFragmentKt.lambda-1.<anonymous> (TileRedirectFragment.kt:144)");
                }
                l0.IconKt.a(PainterResources_androidKt.painterResource(R.drawable.back, p_backIconContent, 0), "Back", null, 0L, p_backIconContent, 56, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            // When skipping, the output already composed for this group is kept instead of being
            // emitted again.
            p_backIconContent.skipToGroupEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        this.renderBackIcon(composer, (changed).intValue());
        return Unit.INSTANCE;
    }
}
