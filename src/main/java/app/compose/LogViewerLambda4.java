/*
 * Supplies composable content with no receiver that passes the default ArrowBack icon and the
 * string StringIds.navigationIconDescription to g1_2.b. invoke unboxes the Integer flags and calls
 * Content.
 */
package app.compose;

import androidx.compose.ui.res.StringResources_androidKt;

import app.logging.StringIds;

import kotlin.Unit;

import l0.g1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class LogViewerLambda4 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * One shared instance; LogViewerComposables wraps it once in lambda4.
     */
    public static final LogViewerLambda4 Instance = new LogViewerLambda4();

    LogViewerLambda4() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        Content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Skips only when changed & 11 equals 2 and the composer allows skipping; changed 3 gives
        // 3, so the body runs.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1765087070, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-4.<anonymous> (LogViewerView.kt:85)");
            }
            // Unlike lambda5 and lambda7, no color is computed here: the fourth argument is 0L and
            // the last flag is 12.
            g1_2.b(androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(StringIds.navigationIconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
