/*
 * Handles a click on one dropdown entry by closing the shared menu state, dropping focus and then
 * reporting the entry's own string to the selection callback. MenuContent builds one instance per
 * item each time the menu content runs, and all instances share the same expanded state.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DropDownItemClick extends Lambda implements Function0 {
   final androidx.compose.ui.focus.FocusManager focusManager;
   final Function1<String, Unit> onSelect;
   final String item;
   final androidx.compose.runtime.MutableState<Boolean> expanded;

   DropDownItemClick(androidx.compose.ui.focus.FocusManager focusManager, Function1<? super String, Unit> onSelect, String item, androidx.compose.runtime.MutableState<Boolean> expanded) {
      super(0);
      this.focusManager = focusManager;
      this.onSelect = (Function1<String, Unit>) onSelect;
      this.item = item;
      this.expanded = expanded;
   }

   /**
    * The menu is marked closed and focus is released before the callback runs, so the callback
    * sees the menu already closed.
    */
   public final void selectItem() {
      DropDownOutlineTextField.access$setExpanded(this.expanded, false);
      this.focusManager.clearFocus(true);
      this.onSelect.invoke(this.item);
   }

   @Override
   public Object invoke() {
      this.selectItem();
      return Unit.INSTANCE;
   }
}
