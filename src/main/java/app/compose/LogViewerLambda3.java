/*
 * Supplies composable content with no receiver that shows the string StringIds.titleText through
 * j3_2.b; invoke unboxes the Integer flags and calls Content.
 */
package app.compose;

import androidx.compose.ui.res.StringResources_androidKt;

import app.logging.StringIds;

import kotlin.Unit;

import l0.j3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class LogViewerLambda3 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * One shared instance; LogViewerComposables wraps it once in lambda3.
     */
    public static final LogViewerLambda3 Instance = new LogViewerLambda3();

    LogViewerLambda3() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        Content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Mask 11 tests other bits than the RowScope lambdas' 81: changed 2 gives 2 & 11 = 2, so
        // it may skip, while 3 gives 3, so the body runs.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628906529, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-3.<anonymous> (LogViewerView.kt:88)");
            }
            // The text comes from stringResource using the same composer; every other argument to
            // j3_2.b is zero or null.
            j3_2.b(StringResources_androidKt.stringResource(StringIds.titleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
