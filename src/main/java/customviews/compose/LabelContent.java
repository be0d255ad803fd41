/*
 * Slot content for the text field's label. It passes the label string to j3_2.b and forwards part
 * of the parent's change flags.
 */
package customviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

final class LabelContent extends Lambda implements Function2 {
    final String label;
    final int parentChanged;

    LabelContent(String label, int parentChanged) {
        super(2);
        this.label = label;
        this.parentChanged = parentChanged;
    }

    public final void renderLabel(Composer composer, int changed) {
        // Nothing is re-emitted when the flags report no change and skipping is allowed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(142623498, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:37)");
        }
        // The parent's flags are shifted right by 6 and masked with 14, so only that slice is
        // forwarded to this call; most other arguments are null or zero.
        j3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (this.parentChanged >> 6) & 14, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderLabel((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
