/*
 * Composable lambda that shows the attributions screen title. When recomposition cannot be
 * skipped, it loads the title string and passes it, with medium font weight and the theme font
 * family, to j3_2.b, and it wraps that work in trace events while tracing is active.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeTokens;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

final class AttributionsTitleComposable extends Lambda implements Function2 {
    public static final AttributionsTitleComposable INSTANCE = new AttributionsTitleComposable();

    AttributionsTitleComposable() {
        // Arity 2 matches Function2: the composer and the changed-flags integer.
        super(2);
    }

    public final void invoke(Composer composer, int n) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((n & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-445391996, n, -1, "com.mirodor.app.ui.settings.ComposableSingletons$AttributionsFragmentKt.lambda-1.<anonymous> (AttributionsFragment.kt:71)");
            }
            String title = StringResources_androidKt.stringResource(R.string.os_attributions_title, composer, 0);
            FontFamily fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            // The title goes first, and the medium weight and theme font family are passed by
            // position.
            j3_2.b(title, null, 0L, 0L, null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130974);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic Function2 entry point: it unboxes the flags from any Number and always returns
        // Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
