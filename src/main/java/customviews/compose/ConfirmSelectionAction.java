/*
 * Zero-argument callback for the confirm button. It reports the in-progress selections to
 * valueChanged, then closes the menu and force-clears focus, the same two steps CloseMenuAction
 * takes.
 */
package customviews.compose;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfirmSelectionAction extends Lambda implements Function0 {
    final Function1<List<String>, Unit> valueChanged;
    final FocusManager focusManager;
    final MutableState<List<String>> selectedValues;
    final MutableState<Boolean> expandedState;

    ConfirmSelectionAction(Function1<? super List<String>, Unit> function1, FocusManager focusManager, MutableState<List<String>> mutableState, MutableState<Boolean> mutableState2) {
        super(0);
        this.valueChanged = (Function1<List<String>, Unit>) (Function1) function1;
        this.focusManager = focusManager;
        this.selectedValues = mutableState;
        this.expandedState = mutableState2;
    }

    public final void confirmSelection() {
        // getItems returns the list object held by selectedValues, the one ItemSelectionHandler
        // edits in place, so the callback gets one entry per data item in data order. Reporting
        // happens before the menu closes.
        this.valueChanged.invoke(PopupPickerOutlineTextFieldKt.DropdownBox.getItems(this.selectedValues));
        PopupPickerOutlineTextFieldKt.setExpanded(this.expandedState, false);
        this.focusManager.clearFocus(true);
    }

    @Override
    public Object invoke() {
        confirmSelection();
        return Unit.INSTANCE;
    }
}
