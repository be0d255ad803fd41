/*
 * Draws the top bar's three action icons in order: export, filter and share, each an IconButton
 * with a shared icon lambda from LogViewerComposables. The export and filter handlers are created
 * fresh on every pass. The share handler is remembered and rebuilt only when shareLogs changes.
 */
package app.compose;

import androidx.compose.foundation.layout.RowScope;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopAppBarContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final kotlin.jvm.functions.Function0<Unit> shareLogs;
    final int changed;
    final LogViewerViewModel viewModel;

    TopAppBarContent(kotlin.jvm.functions.Function0<Unit> shareLogs, int changed, LogViewerViewModel viewModel) {
        super(3);
        this.shareLogs = shareLogs;
        this.changed = changed;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        actions((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void actions(RowScope $this$TopAppBar, Composer composer, int actionsChanged) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        // Skips when the flags masked by 0x51 equal 16 (bit 16 set, bits 1 and 64 clear) and the
        // composer allows skipping.
        if ((actionsChanged & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1634844427, actionsChanged, -1,
                        "com.mirodor.logviewer.view.LogViewerView.<anonymous>.<anonymous> (LogViewerView.kt:94)");
            }
            // Not remembered, so each pass gives IconButton a new handler object even when
            // viewModel is the same.
            ExportLogsAction exportAction = new ExportLogsAction(viewModel);
            LogViewerComposables singletons = LogViewerComposables.Instance;
            IconButtonKt.IconButton(exportAction, null, false, null, singletons.getLambda5(), composer, 24576, 14);
            IconButtonKt.IconButton(new ShowFilterAction(viewModel), null, false, null, singletons.getLambda6(), composer,
                    24576, 14);
            kotlin.jvm.functions.Function0<Unit> onShare = shareLogs;
            // Same remember pattern as the back icon. If shareLogs is the same instance as last
            // pass and a value is stored, keyChanged is false and the stored ShareLogsAction is
            // reused; otherwise a new one replaces it.
            composer.startReplaceableGroup(1157296644);
            boolean keyChanged = composer.changed(onShare);
            Object remembered = composer.rememberedValue();
            if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ShareLogsAction(onShare);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The share icon is last, so it appears after export and filter in the bar's row.
            IconButtonKt.IconButton((kotlin.jvm.functions.Function0) remembered, null, false, null, singletons.getLambda7(), composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
