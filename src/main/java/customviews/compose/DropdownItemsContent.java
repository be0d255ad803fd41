/*
 * Emits the row of pickers inside the open menu, one TextPicker per PopupPickerData entry. For
 * each entry it finds the starting index from the entry's current value, falling back to the
 * entry's default index. Each picker gets a remembered ItemSelectionHandler that writes picks into
 * the shared selectedValues list at that entry's position. The row node is created or reused
 * through the composer, and every start call is matched by an end call in reverse order.
 */
package customviews.compose;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.o2_2;
import r0.t1_2;

final class DropdownItemsContent extends Lambda implements Function2 {
    final List<PopupPickerData> items;
    final MutableState<List<String>> selectedValues;

    DropdownItemsContent(List<PopupPickerData> list, MutableState<List<String>> mutableState) {
        super(2);
        this.items = list;
        this.selectedValues = mutableState;
    }

    public final void renderItems(Composer composer, int changed) {
        // The whole body is skipped when the change flags report nothing new and the composer
        // allows skipping; the row then stays as it was last emitted.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1431653132, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:98)");
        }
        // The row spans the full width and spreads its children evenly with top alignment.
        Modifier fillWidthModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly();
        final List<PopupPickerData> list = this.items;
        final MutableState<List<String>> mutableState = this.selectedValues;
        // Row holding one picker per item
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(fillWidthModifier);
        // The row node can only be emitted when the composer's applier is an Applier; otherwise
        // ComposablesKt.invalidApplier is called.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startNode();
        // A new row node is built on first composition, and later passes reuse the existing one.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The measure policy and composition locals are applied to the node through o2_2 before
        // the modifier's materializer runs.
        Composer updaterComposer = o2_2.a(composer);
        o2_2.c(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
        o2_2.c(updaterComposer, localMap, companion.getSetResolvedCompositionLocals());
        materializer.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        composer.startReplaceableGroup(1179523182);
        int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            PopupPickerData popupPickerData = list.get(index);
            // With several entries each picker keeps its own width, while a single entry is
            // stretched to fill the row.
            Modifier itemModifier = list.size() > 1 ? Modifier.Companion : SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Object[] array = popupPickerData.getValueOptions().toArray(new String[0]);
            // Select the current value, or the item's default when it is not among the options
            Iterator<String> it = popupPickerData.getValueOptions().iterator();
            // Linear search over the options. With options ["S","M","L"] and current value "M" the
            // loop stops at 1. With current value "" it runs out, sets -1, and the entry's default
            // index is used instead. The search reads the data's current value, not the
            // in-progress selections.
            int selectedIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    selectedIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(it.next(), popupPickerData.getCurrentValue())) {
                    break;
                } else {
                    selectedIndex++;
                }
            }
            if (selectedIndex == -1) {
                selectedIndex = list.get(index).getDefaultIndex();
            }
            // The entry index is boxed so it can serve as a remember key next to the state.
            Integer indexKey = Integer.valueOf(index);
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit or makes both changed calls run and record their slots. The
            // handler is rebuilt when the state object or the index differs, or on the first pass.
            boolean keysChanged = composer.changed(mutableState) | composer.changed(indexKey);
            Object selectionHandler = composer.rememberedValue();
            if (keysChanged || selectionHandler == Composer.Companion.getEmpty()) {
                selectionHandler = new ItemSelectionHandler(index, mutableState);
                composer.updateRememberedValue(selectionHandler);
            }
            composer.endReplaceableGroup();
            // The picker receives the options array, the starting index and the handler, which
            // stores each picked string.
            TextPickerKt.TextPicker((String[]) array, selectedIndex, (Function1) selectionHandler, false, itemModifier, composer, 8, 8);
            index++;
        }
        // These ends close, in reverse order, the loop group, the content group, the node and the
        // two layout groups opened above; a mismatch would corrupt the composition.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags handed in by the composable lambda wrapper and renders.
        renderItems((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
