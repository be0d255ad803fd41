/*
 * Composable lambda that, unless recomposition can be skipped, loads the ic_nav_close drawable as
 * a painter and passes it with the text "Back" to g1_2.a, with the call bracketed by trace events
 * while tracing is on.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.mirodor.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.g1_2;

final class BackIconComposable extends Lambda implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    BackIconComposable() {
        // Two parameters: the composer and the changed-flags integer.
        super(2);
    }

    public final void invoke(Composer composer, int n) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((n & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This trace key matches the key the lambda is registered with in
            // AttributionsComposableSingletons.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1873214661, n, -1, "com.mirodor.app.ui.settings.ComposableSingletons$AttributionsFragmentKt.lambda-2.<anonymous> (AttributionsFragment.kt:81)");
            }
            g1_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_nav_close, composer, 0), "Back", null, 0L, composer, 56, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bridges the erased Function2 call to the typed invoke and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
