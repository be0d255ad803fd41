/*
 * Supplies composable content with no receiver that passes the default Clear icon, the string
 * StringIds.firstActionDescription and a color derived from the current MaterialTheme colors to
 * g1_2.b. invoke unboxes the Integer flags and calls Content.
 */
package app.compose;

import androidx.compose.ui.res.StringResources_androidKt;

import app.logging.StringIds;

import kotlin.Unit;

import l0.g1_2;
import androidx.compose.material.MaterialTheme;

import androidx.compose.material.icons.filled.ClearKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class LogViewerLambda5 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * One shared instance; LogViewerComposables wraps it once in lambda5.
     */
    public static final LogViewerLambda5 Instance = new LogViewerLambda5();

    LogViewerLambda5() {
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
                ComposerKt.traceEventStart(460884113, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-5.<anonymous> (LogViewerView.kt:97)");
            }
            // The color is recomputed from MaterialTheme.getColors on each run, so under AppTheme
            // it follows whichever palette isDarkTheme selected.
            g1_2.b(ClearKt.getClear(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(StringIds.firstActionDescription, composer, 0), null, l0.s_2.j(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
