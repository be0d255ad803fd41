/*
 * Composable content for the chip's icon button. It draws the filled Close icon with the chip
 * label as the second argument and a color that l0.s_2.c takes from the current MaterialTheme
 * colors. changedFlags holds the chip's dirty bits, so the label's change state can be forwarded
 * to the icon call.
 */
package customviews.compose;

import l0.g1_2;
import androidx.compose.material.MaterialTheme;

final class ChipIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final String label;
    final int changedFlags;

    ChipIconContent(String label, int changedFlags) {
        super(2);
        this.label = label;
        this.changedFlags = changedFlags;
    }

    public final void drawIcon(androidx.compose.runtime.Composer composer, int changed) {
        // Drawing is bypassed only when the masked flags equal 2 and the composer reports
        // skipping; otherwise the icon is emitted, wrapped in trace start and end calls while
        // tracing is active.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-304435368, changed, -1,
                        "com.example.customviews.compose.Chip.<anonymous>.<anonymous>.<anonymous> (Chip.kt:36)");
            }
            // changedFlags << 3 & 0x70 moves the label's bits from the first slot (0xe) into the
            // second (0x70), matching the label's position in this call; a chip dirty value of 4
            // becomes 32.
            g1_2.b(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), label, null, l0.s_2.c(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer,
                    changedFlags << 3 & 0x70, 4);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        drawIcon((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
