/*
 * Supplies the content of a RowScope composable slot that shows one string resource,
 * StringIds.secondButtonLabel, passed to j3_2.b. invoke unboxes the Integer flags and forwards
 * everything to Content.
 */
package app.compose;

import androidx.compose.ui.res.StringResources_androidKt;

import app.logging.StringIds;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogViewerLambda2 extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    /**
     * One shared instance; LogViewerComposables wraps it once in lambda2.
     */
    public static final LogViewerLambda2 Instance = new LogViewerLambda2();

    LogViewerLambda2() {
        super(3);
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        Content(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skips when the masked flags equal 16 and the composer allows it: changed 16 gives 16 &
        // 81 = 16, so it may skip, while 17 gives 17, so the body runs.
        if (((changed & 81) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1577298458, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-2.<anonymous> (LogViewerView.kt:68)");
            }
            // The text comes from stringResource using the same composer; every other argument to
            // j3_2.b is zero or null.
            j3_2.b(StringResources_androidKt.stringResource(StringIds.secondButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
