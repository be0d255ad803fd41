/*
 * Checkbox callback bound to one tag key. invoke unboxes the new checked state and calls enableTag
 * when it is true and disableTag when it is false. For example, unticking the key net calls
 * disableTag with net.
 */
package app.compose;

import com.mirodor.logviewer.LogViewerViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ToggleLogEntryAction extends Lambda implements Function1 {
    final LogViewerViewModel viewModel;
    final String key;

    ToggleLogEntryAction(LogViewerViewModel viewModel, String key) {
        super(1);
        this.viewModel = viewModel;
        this.key = key;
    }

    public final void onToggle(boolean toggle) {
        if (toggle) {
            viewModel.enableTag(key);
        } else {
            viewModel.disableTag(key);
        }
    }

    @Override
    public Object invoke(Object o) {
        onToggle((Boolean) o);
        return Unit.INSTANCE;
    }
}
