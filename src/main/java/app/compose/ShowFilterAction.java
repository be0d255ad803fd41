/*
 * Click handler for the filter icon. It sets showFilterDialog to true, which makes the next pass
 * of LogViewerView enter its dialog branch.
 */
package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ShowFilterAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final LogViewerViewModel viewModel;

    ShowFilterAction(LogViewerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final void showFilter() {
        viewModel.getShowFilterDialog().setValue(Boolean.TRUE);
    }

    @Override
    public Object invoke() {
        showFilter();
        return Unit.INSTANCE;
    }
}
