/*
 * Slot content for the menu's title. It passes the optional title to j3_2.b, or emits nothing when
 * there is no title.
 */
package customviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

final class OptionalTextContent extends Lambda implements Function2 {
    final String text;
    final int parentChanged;

    OptionalTextContent(String text, int parentChanged) {
        super(2);
        this.text = text;
        this.parentChanged = parentChanged;
    }

    public final void renderText(Composer composer, int changed) {
        // Skips when the flags show no change and skipping is allowed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1879768717, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:71)");
        }
        String str = this.text;
        // A null title, which is what the entry point uses when the caller omits it, leaves the
        // slot empty instead of showing text.
        if (str != null) {
            // The parent's flags are shifted by 24 and masked with 14 to select the bits forwarded
            // to this call.
            j3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (this.parentChanged >> 24) & 14, 0, 131070);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderText((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
