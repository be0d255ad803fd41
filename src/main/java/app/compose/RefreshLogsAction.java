/*
 * Click handler for the dialog's first text button. invoke calls refreshLogs on the captured view
 * model and returns Unit. A new one is made each time the dialog body composes.
 */
package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class RefreshLogsAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final LogViewerViewModel viewModel;

    RefreshLogsAction(LogViewerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final void refreshLogs() {
        viewModel.refreshLogs();
    }

    @Override
    public Object invoke() {
        refreshLogs();
        return Unit.INSTANCE;
    }
}
