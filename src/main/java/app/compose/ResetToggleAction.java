/*
 * Click handler for the dialog's second text button. It sets showFilterDialog to false and nothing
 * else, so pressing it closes the dialog just as dismissing does. It leaves getTagFilters as it
 * is.
 */
package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ResetToggleAction extends Lambda implements kotlin.jvm.functions.Function0 {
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
        return Unit.INSTANCE;
    }
}
