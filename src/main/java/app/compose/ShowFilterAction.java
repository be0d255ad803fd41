package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import jy.c0_2;

import wy.q_2;

final class ShowFilterAction extends q_2 implements vy.a_2 {
    final LogViewerViewModel viewModel;

    ShowFilterAction(LogViewerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    /**
     * Setting the flag true makes LogViewerView show the filter dialog on its next composition.
     */
    public final void showFilter() {
        viewModel.getShowFilterDialog().setValue(Boolean.TRUE);
    }

    @Override
    public Object invoke() {
        showFilter();
        return c0_2.a;
    }
}
