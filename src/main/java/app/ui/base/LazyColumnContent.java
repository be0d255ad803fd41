package app.ui.base;

import b0.o_2;

import jy.c0_2;

import r0.k_2;

import vy.l_2;
import vy.p_2;

import wy.q_2;

/**
 * Builds the list items in a fixed order: title (when not at bottom), subtitle, imageContent,
 * title (when at bottom), then content. Null title or subtitle adds no item.
 */
final class LazyColumnContent extends q_2 implements l_2 {
    final boolean titleAtBottom;

    final String title;

    final String subtitle;

    /**
     * Holds argsMask for the title, imageContent and content slots, and paramState for the
     * subtitle slot.
     */
    final int changedBits;

    final int subtitleChangedBits;

    final p_2<k_2, Integer, c0_2> imageContent;

    final o_2 columnScope;

    final p_2<k_2, Integer, c0_2> content;

    LazyColumnContent(boolean titleAtBottom,
                      String title,
                      String subtitle,
                      int changedBits,
                      int subtitleChangedBits,
                      p_2<? super k_2, ? super Integer, c0_2> imageContent,
                      o_2 columnScope,
                      p_2<? super k_2, ? super Integer, c0_2> content) {
        this.titleAtBottom = titleAtBottom;
        this.title = title;
        this.subtitle = subtitle;
        this.changedBits = changedBits;
        this.subtitleChangedBits = subtitleChangedBits;
        this.imageContent = (p_2<k_2, Integer, c0_2>) imageContent;
        this.columnScope = columnScope;
        this.content = (p_2<k_2, Integer, c0_2>) content;
        super(1);
    }

    public final void renderLazyColumn(c0.c0_2 lazyColumn) {
        wy.p_2.j(lazyColumn, "$this$LazyColumn");
        // the title goes above the image unless it is placed at the bottom
        if (!this.titleAtBottom) {
            String titleText = this.title;
            if (titleText != null) {
                c0.c0_2.a(lazyColumn, null, null,
                        y0.c_2.c(1352415809, true, new TitleItem(titleText, this.changedBits)), 3,
                        null);
            }
        }
        String subtitlePassed = this.subtitle;
        if (subtitlePassed != null) {
            c0.c0_2.a(lazyColumn, null, null, y0.c_2.c(291181226, true,
                    new SubtitleItem(subtitlePassed, this.subtitleChangedBits)), 3, null);
        }
        c0.c0_2.a(lazyColumn, null, null,
                y0.c_2.c(1132544572, true, new ContentSlotItem(this.imageContent, this.changedBits)), 3,
                null);
        // Even "at bottom", the title comes before the content block, right after the image slot.
        if (this.titleAtBottom) {
            String titleText = this.title;
            if (titleText != null) {
                c0.c0_2.a(lazyColumn, null, null,
                        y0.c_2.c(2067917001, true, new FooterItem(titleText, this.changedBits)), 3,
                        null);
            }
        }
        c0.c0_2.a(lazyColumn, null, null,
                y0.c_2.c(-551680027, true,
                        new ContentBlockItem(this.columnScope, this.content, this.changedBits)), 3,
                null);
    }

    @Override
    public Object invoke(Object p1) {
        renderLazyColumn((c0.c0_2) p1);
        return c0_2.a;
    }
}
