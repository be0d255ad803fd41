/*
 * Emits a single Box with no children, whose Modifier is built from Modifier.Companion and the
 * values 32 and 4. DashboardComposables wraps INSTANCE under the key -182961653, which is the same
 * key this body reports when tracing.
 */
package com.mirodor.app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SpacerContent extends Lambda implements Function2 {
    public static final SpacerContent INSTANCE = new SpacerContent();

    SpacerContent() {
        super(2);
    }

    public final void content(Composer $composer, int $changed) {
        // The body runs unless the masked flags equal 2 and the composer can skip; $changed = 2
        // gives 2 & 11 = 2 and may skip, while 3 & 11 = 3 runs the body.
        if ((($changed & 11) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-182961653, $changed, -1, "com.mirodor.app.ui.dashboard.ComposableSingletons$OneMapDashboardFragmentKt.lambda-1.<anonymous> (OneMapDashboardFragment.kt:784)");
            }

            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.layout.g_2.t(Modifier.Companion, p2.g_2.f(32), p2.g_2.f(4)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
