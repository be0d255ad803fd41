/*
 * Builds the whole log screen in one composable, LogViewerView. While the view model's
 * showFilterDialog state is true, it first shows a dialog with the sorted tag checkboxes and two
 * text buttons. Either dismissing the dialog or pressing its second button sets that state to
 * false. It then passes two local lambdas to a scaffold call: TopBarContent, which hands
 * NavigationIconContent and TopAppBarContent to a bar call, and ScaffoldBodyContent for the log
 * list. The function runs inside a restart group. When a scope comes back, it registers a lambda
 * that calls LogViewerView again with the same arguments.
 */
package app.compose;

import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;

import com.mirodor.logviewer.LogViewerViewModel;

import androidx.compose.ui.Modifier;

import i1.h1_2;

import kotlin.Unit;

import androidx.compose.material.MaterialTheme;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Log screen: a tag filter dialog while the view model's flag is true, then com.google.accompanist.insets.ui.ScaffoldKt.a holding
 * TopBarContent and ScaffoldBodyContent.
 */
public final class LogViewerViewKt {
    /**
     * viewModel, goBack and shareLogs are captured by the local lambda classes below, so each
     * lambda sees the arguments of the pass that created it. changed is forwarded to the two icon
     * lambdas and to the restart.
     */
    public static final void LogViewerView(LogViewerViewModel viewModel, kotlin.jvm.functions.Function0<Unit> goBack, kotlin.jvm.functions.Function0<Unit> shareLogs, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(goBack, "goBack");
        Intrinsics.checkNotNullParameter(shareLogs, "shareLogs");
        // Opens the restart group that endRestartGroup closes near the end. Everything emitted
        // between the two belongs to this function's recompose scope.
        Composer restartComposer = composer.startRestartGroup(1415548960);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1415548960, changed, -1, "com.mirodor.logviewer.view.LogViewerView (LogViewerView.kt:28)");
        }
        // The dialog branch sits in its own replaceable group. That way, the dialog appearing or
        // vanishing does not shift the groups of the scaffold composed after it.
        restartComposer.startReplaceableGroup(-347465984);
        // Tag filter dialog, shown while the view model asks for it
        if (viewModel.getShowFilterDialog().getValue()) {
            // Called on every composition pass while the flag is true, not just the first, because
            // nothing here records that it already ran.
            viewModel.onFilterDialogShown();
            // Dismissal handler given to Dialog. Setting the flag to false makes the next pass
            // skip this branch, which removes the dialog.
            final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
                DismissDialogAction() {
                    super(0);
                }

                public final void dismiss() {
                    viewModel.getShowFilterDialog().setValue(Boolean.FALSE);
                }

                @Override
                public Object invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }
            }
            // Dialog body: a Box holding a Column, which in turn holds the tag LazyColumn and a
            // Row of two text buttons.
            final class FilterDialogContent extends Lambda implements kotlin.jvm.functions.Function2 {
                FilterDialogContent() {
                    super(2);
                }

                public final void content(Composer dialogComposer, int dialogChanged) {
                    // Skips when the flags masked by 0xb equal exactly 2 (bit 2 set, bits 1 and 8
                    // clear) and the composer allows skipping.
                    if ((dialogChanged & 0xb) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1917091154, dialogChanged, -1,
                                    "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:37)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier boxModifier = x.g_2.b(modifierCompanion, h1_2.b.j(), null, 2, null);
                        // Taken once so the tag list and both buttons are built against the same
                        // view model instance.
                        LogViewerViewModel model = viewModel;
                        dialogComposer.startReplaceableGroup(733328855);
                        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                        // Children are placed at the top-start corner. The false argument means
                        // the Box does not pass its minimum constraints on to them.
                        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, dialogComposer, 0);
                        dialogComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap boxLocals = dialogComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = uiNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> boxContent = LayoutKt.materializerOf(boxModifier);
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        // Each node here follows the same sequence. Its groups are opened, then
                        // the node is created when inserting or reused otherwise. The measure
                        // policy and composition locals are set through the updater, and the
                        // materialized modifier content is invoked before the children.
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(boxFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer boxUpdater = o2_2.a(dialogComposer);
                        o2_2.c(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
                        o2_2.c(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
                        boxContent.invoke(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.startReplaceableGroup(2058660585);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        dialogComposer.startReplaceableGroup(-483455358);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), dialogComposer, 0);
                        dialogComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap columnLocals = dialogComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = uiNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(modifierCompanion);
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(columnFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer columnUpdater = o2_2.a(dialogComposer);
                        o2_2.c(columnUpdater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
                        o2_2.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
                        columnContent.invoke(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.startReplaceableGroup(2058660585);
                        ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // The tag list takes 95 percent of the available height, leaving the rest
                        // of the Column for the button row beneath it. Its content re-reads the
                        // filter map each time it runs.
                        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(x.g_2.b(modifierCompanion,
                                l0.s_2.c(MaterialTheme.INSTANCE.getColors(dialogComposer, MaterialTheme.$stable)), null, 2, null), 0.95F), null, null, false, null,
                                null, null, false, new LogKeyListContent(model), dialogComposer, 0, 254);
                        Arrangement.HorizontalOrVertical rowArrangement = arrangement.getSpaceAround();
                        // Aligning to End inside the Column pushes the button row to the end edge.
                        // SpaceAround then spreads the two buttons within that row.
                        Modifier rowModifier = columnScope.align(modifierCompanion, alignments.getEnd());
                        dialogComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, alignments.getTop(), dialogComposer, 6);
                        dialogComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap rowLocals = dialogComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = uiNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(rowFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer rowUpdater = o2_2.a(dialogComposer);
                        o2_2.c(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
                        o2_2.c(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                        rowContent.invoke(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Built anew on each pass of the dialog body. Pressing the button calls
                        // the view model's refreshLogs.
                        RefreshLogsAction refreshAction = new RefreshLogsAction(model);
                        // The same value, 4, goes into the end padding of both buttons so they
                        // keep equal spacing.
                        float endPadding = 4;
                        Modifier refreshModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F,
                                p2.g_2.f(endPadding), 0.0F, 11, null);
                        LogViewerComposables singletons = LogViewerComposables.Instance;
                        // Button labels are the shared singleton lambdas from
                        // LogViewerComposables: lambda1 for this button and lambda2 for the next.
                        androidx.compose.material.ButtonKt.TextButton(refreshAction, refreshModifier, false, null, null, null, null, null, null,
                                singletons.getLambda1(), dialogComposer, 805306416, 508);
                        // ResetToggleAction only sets the dialog flag to false, so this button
                        // closes the dialog the same way dismissal does.
                        androidx.compose.material.ButtonKt.TextButton(new ResetToggleAction(model),
                                androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F,
                                        p2.g_2.f(endPadding), 0.0F, 11, null),
                                false, null, null, null, null, null, null, singletons.getLambda2(),
                                dialogComposer, 805306416, 508);
                        // These four calls close the Row: its content group, its node and its two
                        // outer groups.
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endNode();
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endReplaceableGroup();
                        // The next four close the Column in the same order, and the last four
                        // close the Box. The count of end calls must match the starts above, or
                        // the composer's groups go out of balance.
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endNode();
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endNode();
                        dialogComposer.endReplaceableGroup();
                        dialogComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Key 1917091154 here is the same key FilterDialogContent passes to ComposerKt.V.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(new DismissDialogAction(), null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 1917091154, true, new FilterDialogContent()), restartComposer,
                    384, 2);
        }
        // Ends the group opened before the flag check. It must run on both paths, which is why it
        // sits after the if block.
        restartComposer.endReplaceableGroup();
        // Top bar content. It reads a theme color and the status bar insets, then passes them to
        // the bar call together with the navigation icon and action lambdas.
        final class TopBarContent extends Lambda implements kotlin.jvm.functions.Function2 {
            TopBarContent() {
                super(2);
            }

            public final void content(Composer barComposer, int barChanged) {
                // Same 0xb test as the dialog body: a masked value of exactly 2, with skipping
                // allowed, reuses the previous bar.
                if ((barChanged & 0xb) == 2 && barComposer.getSkipping()) {
                    barComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(163902053, barChanged, -1,
                                "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:79)");
                    }
                    long backgroundColor = h1_2.o(l0.s_2.n(MaterialTheme.INSTANCE.getColors(barComposer, MaterialTheme.$stable)), 0.9F, 0.0F, 0.0F, 0.0F, 14, null);
                    // Status bar insets are converted to padding values and handed to the bar call
                    // as its content padding.
                    PaddingValues contentPadding = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, barComposer, 8), barComposer, 0);
                    // The navigation icon and the actions are wrapped under keys 1537568702 and
                    // -1634844427, which match the keys those classes pass to ComposerKt.V.
                    n8.g_2.a(LogViewerComposables.Instance.getLambda3(), null, contentPadding,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(barComposer, 1537568702, true, new NavigationIconContent(goBack, changed)),
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(barComposer, -1634844427, true,
                                    new TopAppBarContent(shareLogs, changed, viewModel)),
                            backgroundColor, 0L, 0.0F, barComposer, 27654, 194);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // Scaffold body that draws the log list in a LazyColumn. The fourth LazyColumn argument is
        // true, so the list is laid out in reverse: item 0, the last entry of getLogs(), sits at
        // the bottom.
        final class ScaffoldBodyContent extends Lambda implements kotlin.jvm.functions.Function3 {
            ScaffoldBodyContent() {
                super(3);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }

            public final void content(PaddingValues it, Composer bodyComposer, int bodyChanged) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Skips when the flags masked by 0x51 equal 16 (bit 16 set, bits 1 and 64 clear)
                // and the composer allows skipping.
                if ((bodyChanged & 0x51) == 16 && bodyComposer.getSkipping()) {
                    bodyComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(765385055, bodyChanged, -1,
                                "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:125)");
                    }
                    // The background color is read from the current MaterialTheme colors on each
                    // non-skipped pass.
                    Modifier listModifier = x.g_2.b(Modifier.Companion, l0.s_2.c(MaterialTheme.INSTANCE.getColors(bodyComposer, MaterialTheme.$stable)), null, 2, null);
                    // The second padding value is the inset from WindowInsets_androidKt.c(...).c() plus 12; with an
                    // inset of 24 it becomes 36. The other padding values passed are 0.
                    WindowInsets.Companion insets = WindowInsets.Companion;
                    // Leaves room below the status bar for the top bar plus a small gap
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null,
                            WindowInsetsKt.asPaddingValues(WindowInsetsKt.add(WindowInsets_androidKt.getSystemBars(insets, bodyComposer, 8),
                            b0.b1_2.d(0.0F, p2.g_2.f(b0.k0_2.c(WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(insets, bodyComposer, 8), bodyComposer, 0))
                                    + p2.g_2.f(12)), 0.0F, 0.0F,
                            13, null)), bodyComposer, 0), true, null, null, null, false,
                            new LogItemListContent(viewModel), bodyComposer, 3072, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // TopBarContent and ScaffoldBodyContent are wrapped under 163902053 and 765385055, the
        // same keys those classes pass to ComposerKt.V.
        n8.e_2.a(null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 163902053, true, new TopBarContent()), null, null,
                null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 765385055, true, new ScaffoldBodyContent()), restartComposer, 384,
                100663296, 262139);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when no restart scope is available for this pass; in that
        // case, no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class LogViewerViewRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                LogViewerViewRestart() {
                    super(2);
                }

                public final void restart(Composer restartedComposer, int restartChanged) {
                    // Re-runs the whole screen with the captured arguments. updateChangedFlags
                    // derives the new pass's flags from the original changed value with its lowest
                    // bit set.
                    LogViewerViewKt.LogViewerView(viewModel, goBack, shareLogs, restartedComposer,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Hands the restart lambda to the scope, so the runtime can call LogViewerView again
            // when it recomposes this scope.
            scope.updateScope(new LogViewerViewRestart());
        }
    }
}
