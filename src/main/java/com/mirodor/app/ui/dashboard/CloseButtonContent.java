/*
 * Draws the content of a text button row: a single text showing the close string resource.
 * DashboardComposables wraps INSTANCE under the key -1103202315, which is the same key this body
 * reports when tracing, and callers get the wrapped lambda through getCloseButtonContent.
 */
package com.mirodor.app.ui.dashboard;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CloseButtonContent extends Lambda implements Function3 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    CloseButtonContent() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the generic Function3 arguments; the third must be a Number holding the change
        // flags.
        content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The body runs unless the masked change flags equal 16 and the composer allows skipping;
        // $changed = 16 gives 16 & 81 = 16, so it may skip, while 17 & 81 = 17 forces the body to
        // run.
        if ((($changed & 81) != 16) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1103202315, $changed, -1, "com.mirodor.app.ui.dashboard.ComposableSingletons$OneMapDashboardFragmentKt.lambda-2.<anonymous> (OneMapDashboardFragment.kt:1195)");
            }

            androidx.compose.material3.u1_2.b(StringResources_androidKt.stringResource(com.instabug.all.R.string.close, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped call still has to move the composer past this group so that later groups
            // stay aligned.
            $composer.skipToGroupEnd();
        }

    }
}
