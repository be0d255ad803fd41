/*
 * Slot content for the text field's trailing icon. It calls the trailingIcon chosen by
 * PopupPickerOutlineTextField with the current expanded flag, so the icon can reflect whether the
 * menu is open.
 */
package customviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class TrailingIconContent extends Lambda implements Function2 {
    final Function3<Boolean, Composer, Integer, Unit> trailingIcon;
    final int parentChanged;
    final MutableState<Boolean> expandedState;

    TrailingIconContent(Function3<? super Boolean, ? super Composer, ? super Integer, Unit> function3, int parentChanged, MutableState<Boolean> mutableState) {
        super(2);
        // The wildcard type is narrowed by a cast so that a Boolean and the composer can be passed
        // to invoke.
        this.trailingIcon = (Function3<Boolean, Composer, Integer, Unit>) function3;
        this.parentChanged = parentChanged;
        this.expandedState = mutableState;
    }

    public final void renderTrailingIcon(Composer composer, int changed) {
        // Skips when the flags report no change and skipping is allowed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-318695667, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:55)");
        }
        // The expanded flag is read here, inside this lambda, so a change of that state can make
        // this slot run again. The parent's flags, shifted by 12 and masked with 112, are
        // forwarded as the icon's change flags.
        this.trailingIcon.invoke(Boolean.valueOf(PopupPickerOutlineTextFieldKt.isExpanded(this.expandedState)), composer, (this.parentChanged >> 12) & 112);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderTrailingIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
