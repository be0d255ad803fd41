/*
 * Callback given to each TextPicker. It stores the picked string at this handler's fixed index in
 * the shared selection list.
 */
package customviews.compose;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemSelectionHandler extends Lambda implements Function1 {
    final int index;
    final MutableState<List<String>> selectedValues;

    ItemSelectionHandler(int index, MutableState<List<String>> selectedValues) {
        super(1);
        this.index = index;
        this.selectedValues = selectedValues;
    }

    public final void selectItem(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The list is changed in place and setValue is never called, so the state keeps the same
        // list object. The index must be below the list size, one slot per data entry, or set
        // throws.
        PopupPickerOutlineTextFieldKt.DropdownBox.getItems(this.selectedValues).set(this.index, it);
    }

    @Override
    public Object invoke(Object obj) {
        selectItem((String) obj);
        return Unit.INSTANCE;
    }
}
