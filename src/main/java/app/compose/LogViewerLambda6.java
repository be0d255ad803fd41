/*
 * Supplies composable content with no receiver that passes a painter loaded from ResourceIds.ID,
 * the string StringIds.secondActionDescription and a color derived from the current MaterialTheme
 * colors to g1_2.a. invoke unboxes the Integer flags and calls Content.
 */
package app.compose;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.logging.ResourceIds;
import app.logging.StringIds;

import kotlin.Unit;

import l0.g1_2;
import androidx.compose.material.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class LogViewerLambda6 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * One shared instance; LogViewerComposables wraps it once in lambda6.
     */
    public static final LogViewerLambda6 Instance = new LogViewerLambda6();

    LogViewerLambda6() {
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
                ComposerKt.traceEventStart(973064072, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-6.<anonymous> (LogViewerView.kt:106)");
            }
            // Unlike its siblings, this calls g1_2.a with a resource from PainterResources_androidKt.painterResource, and the flags
            // argument is 8, not 0.
            g1_2.a(PainterResources_androidKt.painterResource(ResourceIds.ID, composer, 0), StringResources_androidKt.stringResource(StringIds.secondActionDescription, composer, 0), null, l0.s_2.j(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 8, 4);
            // Tracing ends only if it is still in progress, matching the start above, so the event
            // pair stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
