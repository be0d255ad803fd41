/*
 * Renders the menu's action row: a full-width row, spaced around, with two TextButtons, the first
 * closing the menu and the second confirming. The four captured values are the focus manager, the
 * expanded state, the change callback and the selection state. They come from DropdownBox and are
 * passed into CloseMenuAction and ConfirmSelectionAction. The row node is created on first
 * composition and reused later, and groups open and close in strict nesting order.
 */
package customviews.compose;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import r0.o2_2;
import r0.t1_2;

final class MenuContent extends Lambda implements Function2 {
    final FocusManager focusManager;
    final MutableState<Boolean> expandedState;
    final Function1<List<String>, Unit> valueChanged;
    final MutableState<List<String>> selectedValues;

    MenuContent(FocusManager focusManager, MutableState<Boolean> mutableState, Function1<? super List<String>, Unit> function1, MutableState<List<String>> mutableState2) {
        super(2);
        this.focusManager = focusManager;
        this.expandedState = mutableState;
        this.valueChanged = (Function1<List<String>, Unit>) (Function1) function1;
        this.selectedValues = mutableState2;
    }

    public final void renderMenu(Composer composer, int changed) {
        // Rendering is skipped when the change flags show nothing new and the composer may skip.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1518967409, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous>.<anonymous> (PopupPickerOutlineTextField.kt:76)");
        }
        float horizontalPadding = 8;
        // The value 8 goes through p2.g_2.f for two arguments of d_2.m and 4 for a third; the
        // result is then stretched to full width.
        Modifier rowModifier = SizeKt.fillMaxWidth(androidx.compose.foundation.layout.d_2.m(Modifier.Companion, p2.g_2.f(horizontalPadding), 0.0f, p2.g_2.f(horizontalPadding), p2.g_2.f(4), 2, null), 1.0f);
        // Space-around gives each of the two buttons equal space on both sides.
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceAround();
        final FocusManager focusManager = this.focusManager;
        final MutableState<Boolean> expandedState = this.expandedState;
        final Function1<List<String>, Unit> valueChanged = this.valueChanged;
        final MutableState<List<String>> selectedValues = this.selectedValues;
        // Row holding the dismiss and confirm buttons
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        // The node can be emitted only when the applier is an Applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startNode();
        // When inserting, the row node is built; otherwise the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // o2_2 sets the measure policy and composition locals on the node before the modifier
        // materializer runs.
        Composer updaterComposer = o2_2.a(composer);
        o2_2.c(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
        o2_2.c(updaterComposer, localMap, companion.getSetResolvedCompositionLocals());
        materializer.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        // Both actions are built afresh on each run of this body rather than remembered.
        CloseMenuAction closeMenuAction = new CloseMenuAction(focusManager, expandedState);
        PopupPickerSingletons singletons = PopupPickerSingletons.INSTANCE;
        // The close button's content is PopupPickerSingletons lambda2, and the confirm button's is
        // lambda3.
        androidx.compose.material.ButtonKt.TextButton(closeMenuAction, null, false, null, null, null, null, null, null, singletons.getLambda2(), composer, 805306368, 510);
        // Confirm gets the selection state so the values picked in the row are reported before the
        // menu closes.
        androidx.compose.material.ButtonKt.TextButton(new ConfirmSelectionAction(valueChanged, focusManager, selectedValues, expandedState), null, false, null, null, null, null, null, null, singletons.getLambda3(), composer, 805306368, 510);
        // These ends close, innermost first, the content group, the node and the two layout
        // groups.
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
        // Unboxes the change flags from the composable wrapper and renders the row.
        renderMenu((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
