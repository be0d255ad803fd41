/*
 * Closes the menu the same way CloseMenuAction does: it writes false to the expanded state, then
 * force-clears focus. DropdownBox passes an instance as the first argument to l0.c_2.b.
 */
package customviews.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function0 {
    final FocusManager focusManager;
    final MutableState<Boolean> expandedState;

    DismissAction(FocusManager focusManager, MutableState<Boolean> mutableState) {
        super(0);
        this.focusManager = focusManager;
        this.expandedState = mutableState;
    }

    public final void dismiss() {
        PopupPickerOutlineTextFieldKt.setExpanded(this.expandedState, false);
        // Clearing focus afterwards lets a later focus on the field trigger FocusChangedHandler
        // and reopen the menu.
        this.focusManager.clearFocus(true);
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
