/*
 * Draws one row of the log list: the entry's time in small text, above a styled line holding its
 * tag and message. LogItemListContent hands this to LazyListScope.items, which calls invoke with
 * the item scope, an index into the shared reversed list, the composer and change flags.
 * itemContent first decides from those flags whether the row can be skipped. Otherwise it opens a
 * Column node, emits two text calls inside it, and closes the groups in the reverse order of
 * opening.
 */
package app.compose;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;

import l0.j3_2;

import app.logging.LogItem;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import r0.o2_2;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogItemContent extends Lambda implements Function4 {
    /**
     * Captured at construction and shared with LogItemLookup. The index given to itemContent must
     * be within its bounds, because logItems.get(index) is not guarded.
     */
    final List logItems;

    public LogItemContent(List logItems) {
        super(4);
        this.logItems = logItems;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        itemContent((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void itemContent(LazyItemScope $this$items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // When the caller passed no bits for the item scope, the composer is asked instead. It
        // stores 4 if the scope changed and 2 if it did not.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.changed($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same for the index, in the bits 16 to 64. For example, an index unchanged since the last
        // pass adds 16, while an index that moved adds 32.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs 2, 16 and 128 set and 1, 8, 64 and 512 clear under mask 0x2db. With scope
        // and index both unchanged, dirty holds 18, so the row is skipped only if the caller's
        // bits also supply 128 and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // Read only in the non-skipped branch, so a skipped row keeps showing what it composed
            // before.
            LogItem logItem = (LogItem) logItems.get(index);
            // Each startReplaceableGroup here is matched by one of the endReplaceableGroup calls
            // at the end. The keys stay fixed between passes so the composer's slots line up.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(modifierCompanion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is built from the factory. On later passes the
            // node already at this position is reused instead of being recreated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = o2_2.a(composer);
            o2_2.c(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            o2_2.c(updater, locals, uiNode.getSetResolvedCompositionLocals());
            columnContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Drawn at 12 sp as the first child. The column arranges its children from the top and
            // aligns them to the start edge, so the tag and message line sits below it.
            j3_2.b(logItem.getTime(), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131062);
            // Bold tag followed by the message, both in the entry's color
            androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
            // The int returned by pushStyle(...) is handed back to pop(...) in finally, so each style range
            // is closed even if appending throws.
            int tagStyle = builder.pushStyle(text.SpanStyleFactory.create(logItem.getLevel().getColor(), 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 16378, null));
            try {
                builder.append(logItem.getTag() + " ");
            } finally {
                builder.pop(tagStyle);
            }
            // Only the tag style gets FontWeight.Bold; the message uses the same level color without
            // it.
            int messageStyle = builder.pushStyle(text.SpanStyleFactory.create(logItem.getLevel().getColor(), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 16382, null));
            try {
                builder.append(logItem.getMessage());
            } finally {
                builder.pop(messageStyle);
            }
            // Both spans go into a single text call as one annotated string, so the tag and
            // message render as one piece of text.
            j3_2.c(builder.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 0, 0, 262142);
            // Closes the content group, the node and the two outer groups, in reverse of how they
            // were opened. Dropping or reordering one leaves the composer's group stack
            // unbalanced.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
