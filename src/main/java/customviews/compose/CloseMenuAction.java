/*
 * Zero-argument callback that closes the picker menu. It writes false into the shared expanded
 * state through PopupPickerOutlineTextFieldKt.setExpanded, then force-clears focus. MenuContent
 * hands a fresh instance to its first TextButton.
 */
package customviews.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseMenuAction extends Lambda implements Function0 {
    final FocusManager focusManager;
    final MutableState<Boolean> expandedState;

    CloseMenuAction(FocusManager focusManager, MutableState<Boolean> mutableState) {
        super(0);
        this.focusManager = focusManager;
        this.expandedState = mutableState;
    }

    public final void closeMenu() {
        PopupPickerOutlineTextFieldKt.setExpanded(this.expandedState, false);
        // Focus is dropped after closing so that a later focus on the field reaches
        // FocusChangedHandler again and reopens the menu.
        this.focusManager.clearFocus(true);
    }

    @Override
    public Object invoke() {
        closeMenu();
        return Unit.INSTANCE;
    }
}
