package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import jy.c0_2;

import wy.q_2;

/**
 * Forwards to viewModel.exportLogs(). Unlike the share action, it is built anew on every pass of
 * TopAppBarContent.
 */
final class ExportLogsAction extends q_2 implements vy.a_2 {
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
        return c0_2.a;
    }
}
