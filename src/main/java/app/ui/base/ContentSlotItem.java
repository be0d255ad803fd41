/*
 * Renders the caller's image slot as a single lazy-list item by calling the imageContent lambda
 * with its change flags. The lambda receives only the bits that belong to it.
 */
package app.ui.base;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ContentSlotItem extends Lambda implements kotlin.jvm.functions.Function3 {
    final Function2<Composer, Integer, Unit> imageContent;

    /**
     * This holds argsMask from render; imageContent's state already sits in bits 1-3.
     */
    final int changedBits;

    ContentSlotItem(Function2<? super Composer, ? super Integer, Unit> imageContent, int changedBits) {
        super(3);
        this.imageContent = (Function2<Composer, Integer, Unit>) imageContent;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderContentSlot((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContentSlot(LazyItemScope $this$item, Composer $composer, int $dirty) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0, and the composer
        // allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1132544572, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:78)");
            }
            // Masking with 14 keeps bits 1-3 exactly. Example: argsMask 4 (Different) passes 4,
            // and 6 (Static) passes 6.
            this.imageContent.invoke($composer, this.changedBits & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
