/*
 * Renders one row of the attributions LazyColumn. LazyListBuilder registers it as the item
 * content; for each index the list passes its item scope, the index, a composer and flags, and
 * this looks up the attribution at that index and calls the fragment's AttributionItem.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ItemContentRenderer extends Lambda implements Function4 {

    /**
     * The list whose size LazyListBuilder gave as the item count, so requested indices run from 0
     * to size - 1.
     */
    final List attributions;
    final AttributionsFragment fragment;
    final int changed;

    public ItemContentRenderer(List attributions, AttributionsFragment fragment, int changed) {
        super(4);
        this.attributions = attributions;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        itemContent((LazyItemScope) o1, ((Number) o2).intValue(), (Composer) o3, ((Number) o4).intValue());
        return Unit.INSTANCE;
    }

    public final void itemContent(LazyItemScope $this$items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int changed2 = changed;
        // The item scope is compared only when the caller sent no flags for it: 4 if changed, 2 if
        // not; the index below uses 32 or 16 the same way.
        if ((changed & 14) == 0) {
            changed2 |= composer.changed($this$items) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed2 |= composer.changed(index) ? 32 : 16;
        }
        // The row is reused only when the masked flags equal 146 and the composer may skip.
        if ((changed2 & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // The index is the row position, so rows follow list order.
            final AttributionsFragment.Attribution attribution = (AttributionsFragment.Attribution) this.attributions.get(index);

            AttributionsFragment this_$iv = this.fragment;
            this_$iv.AttributionItem(attribution, composer, ((changed2 & 14) >> 3 & 14) | (this.changed >> 3 & 112));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

}
