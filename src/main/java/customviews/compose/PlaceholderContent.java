/*
 * Slot content for the text field's placeholder. It hands the placeholder string to j3_2.b and
 * forwards a slice of the parent's change flags.
 */
package customviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

final class PlaceholderContent extends Lambda implements Function2 {
    final String placeholder;
    final int parentChanged;

    PlaceholderContent(String placeholder, int parentChanged) {
        super(2);
        this.placeholder = placeholder;
        this.parentChanged = parentChanged;
    }

    public final void renderPlaceholder(Composer composer, int changed) {
        // Skips when the flags report no change and the composer may skip.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-11149557, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:38)");
        }
        // Shifting by 9 and masking with 14 picks a different slice of the parent's flags than
        // LabelContent's shift of 6.
        j3_2.b(this.placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (this.parentChanged >> 9) & 14, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderPlaceholder((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
