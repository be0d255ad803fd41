/*
 * Builds the lazy list's items in a fixed order: the title (when not placed at the bottom), the
 * subtitle, the image slot, the title as a footer (when placed at the bottom), and the main
 * content. Null title or subtitle values add no item. render remembers one instance keyed on its
 * inputs and passes it to LazyColumn as the content lambda. Each item gets a keyed composable
 * lambda wrapping one of the sibling item classes, along with the change mask that holds that
 * item's bits.
 */
package app.ui.base;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class LazyColumnContent extends Lambda implements Function1 {
    /**
     * When true, the title follows the image slot as a footer; when false, it comes first.
     */
    final boolean titleAtBottom;

    final String title;

    final String subtitle;

    /**
     * This is argsMask from render; the title, image and content items read their own groups from
     * it.
     */
    final int changedBits;

    /**
     * This is render's second mask, where the subtitle's state sits in bits 10-12.
     */
    final int subtitleChangedBits;

    final Function2<Composer, Integer, Unit> imageContent;

    final ColumnScope columnScope;

    final Function2<Composer, Integer, Unit> content;

    LazyColumnContent(boolean titleAtBottom,
                      String title,
                      String subtitle,
                      int changedBits,
                      int subtitleChangedBits,
                      Function2<? super Composer, ? super Integer, Unit> imageContent,
                      ColumnScope columnScope,
                      Function2<? super Composer, ? super Integer, Unit> content) {
        super(1);
        this.titleAtBottom = titleAtBottom;
        this.title = title;
        this.subtitle = subtitle;
        this.changedBits = changedBits;
        this.subtitleChangedBits = subtitleChangedBits;
        this.imageContent = (Function2<Composer, Integer, Unit>) imageContent;
        this.columnScope = columnScope;
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    /**
     * The title appears at most once: only one of the two titleAtBottom branches runs, and neither
     * runs when the title is null.
     */
    public final void renderLazyColumn(androidx.compose.foundation.lazy.LazyListScope lazyColumn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // the title goes above the image unless it is placed at the bottom
        if (!this.titleAtBottom) {
            String titleText = this.title;
            if (titleText != null) {
                lazyColumn.item(null, null,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1352415809, true, new TitleItem(titleText, this.changedBits)));
            }
        }
        // Example: title "A", no subtitle, titleAtBottom false gives three items: title, image
        // slot, content.
        String subtitlePassed = this.subtitle;
        if (subtitlePassed != null) {
            lazyColumn.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(291181226, true,
                    new SubtitleItem(subtitlePassed, this.subtitleChangedBits)));
        }
        // The image slot and the main content are added on every build, so the list always has at
        // least two items.
        lazyColumn.item(null, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1132544572, true, new ContentSlotItem(this.imageContent, this.changedBits)));
        if (this.titleAtBottom) {
            String titleText = this.title;
            if (titleText != null) {
                lazyColumn.item(null, null,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2067917001, true, new FooterItem(titleText, this.changedBits)));
            }
        }
        // The content item receives the column scope captured from render's body column.
        lazyColumn.item(null, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-551680027, true,
                        new ContentBlockItem(this.columnScope, this.content, this.changedBits)));
    }

    @Override
    public Object invoke(Object p1) {
        renderLazyColumn((androidx.compose.foundation.lazy.LazyListScope) p1);
        return Unit.INSTANCE;
    }
}
