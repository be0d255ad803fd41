/*
 * Focus listener that DropdownBox attaches to the text field: gaining focus opens the menu by
 * writing true to the shared expanded state.
 */
package customviews.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FocusChangedHandler extends Lambda implements Function1 {
    final MutableState<Boolean> expandedState;

    FocusChangedHandler(MutableState<Boolean> mutableState) {
        super(1);
        this.expandedState = mutableState;
    }

    public final void onFocusChanged(androidx.compose.ui.focus.FocusState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Losing focus is ignored here. Closing is left to ExpandedToggle, CloseMenuAction,
        // DismissAction and ConfirmSelectionAction, which also clear focus.
        if (it.isFocused()) {
            PopupPickerOutlineTextFieldKt.setExpanded(this.expandedState, true);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onFocusChanged((androidx.compose.ui.focus.FocusState) obj);
        return Unit.INSTANCE;
    }
}
