/*
 * Zero-argument click handler. invoke forwards to the view model's exportLogs and returns Unit.
 * TopAppBarContent builds a fresh one on every composition for its first icon button.
 */
package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ExportLogsAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final LogViewerViewModel viewModel;

    ExportLogsAction(LogViewerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final void exportLogs() {
        viewModel.exportLogs();
    }

    @Override
    public Object invoke() {
        exportLogs();
        return Unit.INSTANCE;
    }
}
