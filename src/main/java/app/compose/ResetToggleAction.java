package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import jy.c0_2;

import wy.q_2;

/**
 * Only clears the filter dialog flag; the tag filters are left exactly as they are.
 */
final class ResetToggleAction extends q_2 implements vy.a_2 {
    final LogViewerViewModel viewModel;

    ResetToggleAction(LogViewerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final void resetToggles() {
        viewModel.getShowFilterDialog().setValue(Boolean.FALSE);
    }

    @Override
    public Object invoke() {
        resetToggles();
        return c0_2.a;
    }
}
