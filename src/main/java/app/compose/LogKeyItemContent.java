/*
 * Draws one row of the tag filter dialog: a checkbox followed by the tag name, in a vertically
 * centered Row. LogKeyListContent supplies the sorted key list and the view model. itemContent
 * reads the key at the given index and looks up its enabled flag in getTagFilters. It then wires
 * the checkbox to a ToggleLogEntryAction for that key. Change-flag handling and group nesting
 * follow the same pattern as the log rows.
 */
package app.compose;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.mirodor.logviewer.LogViewerViewModel;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import l0.j3_2;
import androidx.compose.material.CheckboxKt;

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

public final class LogKeyItemContent extends Lambda implements Function4 {
    final List keys;
    final LogViewerViewModel viewModel;

    public LogKeyItemContent(List keys, LogViewerViewModel viewModel) {
        super(4);
        this.keys = keys;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        itemContent((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void itemContent(LazyItemScope $this$items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // The scope flag lands in the low bits (4 for changed, 2 for same), and the index flag
        // lands in bits 16 to 64 below. Both feed the skip test.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.changed($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146 and the composer allows skipping. That value
        // means 2 (scope unchanged), 16 (index unchanged) and 128 are set, while bits 1, 8, 64 and
        // 512 are clear.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            Object item = keys.get(index);
            int itemChanged = dirty & 0xe;
            // The cast expects every key in the list to be a String. A key of another type would
            // throw ClassCastException here.
            String key = (String) item;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Children are placed from the start edge and centered vertically, so the checkbox and
            // its label line up on one axis.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = uiNode.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(modifierCompanion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = o2_2.a(composer);
            o2_2.c(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            o2_2.c(updater, locals, uiNode.getSetResolvedCompositionLocals());
            rowContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A key with no entry in the map yields null, which shows as unchecked instead of
            // failing on unboxing.
            Boolean enabled = viewModel.getTagFilters().get(key);
            // A new toggle action is built on each pass. The checkbox hands it the new checked
            // state, which becomes enableTag or disableTag for this key.
            CheckboxKt.Checkbox(enabled != null ? enabled.booleanValue() : false, new ToggleLogEntryAction(viewModel, key), null,
                    false, null, null, composer, 0, 60);
            j3_2.b(key, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    itemChanged >> 3 & 0xe, 0, 131070);
            // Closes the row's content group, node and two outer groups, mirroring the opening
            // sequence above.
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
