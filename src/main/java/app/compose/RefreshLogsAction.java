package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import jy.c0_2;

import wy.q_2;

/**
 * Button callback that forwards to viewModel.refreshLogs(). It holds no state besides the view
 * model.
 */
final class RefreshLogsAction extends q_2 implements vy.a_2 {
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
        return c0_2.a;
    }
}
