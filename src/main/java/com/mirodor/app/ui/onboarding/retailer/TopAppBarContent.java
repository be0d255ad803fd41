/*
 * Inner content of the top bar in ConstraintLayoutContent, composed under key -683314064. It emits
 * a column holding a box whose modifier is g_2.i with p2.Dp.f(32). Inside the box come, in order,
 * a row with the back button and a column with the centered logo image. Both are children of the
 * same top-start box, so they share its origin instead of being laid side by side. The row carries
 * the modifier built in TileRedirectScreen and forwarded through ScreenContent and
 * ConstraintLayoutContent.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.Alignment;

import kotlin.Unit;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopAppBarContent extends Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Row modifier from TileRedirectScreen, applied only to the back button's row.
     */
    final androidx.compose.ui.Modifier modifier;
    final androidx.navigation.NavController navController;

    TopAppBarContent(androidx.compose.ui.Modifier modifier, androidx.navigation.NavController navController) {
        super(3);
        this.modifier = modifier;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // The first argument is the RowScope, and the third must be a Number.
        content((androidx.compose.foundation.layout.RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * TopAppBar is the receiver scope passed in by the caller; the body emits its own column and
     * uses it only for the null check.
     */
    public final void content(androidx.compose.foundation.layout.RowScope TopAppBar, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        // Same bypass test as ScreenContent: exactly bit 4 of the 0x51 bits, plus composer.getSkipping().
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-683314064, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:133)");
            }
            androidx.compose.ui.Modifier rowModifier = this.modifier;
            androidx.navigation.NavController controller = this.navController;
            // Each node below follows the same sequence: y(), E(), H() with its factory when g()
            // is true or r() otherwise, the two Updater.c updates, content, then closers. Adding or
            // removing a node means adding or removing its closers.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // Outer column with top arrangement and start alignment; materializerOf below gets the
            // bare Modifier.Companion, so the column has no modifiers of its own.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // When k() is not an androidx.compose.runtime.Applier, androidx.compose.runtime.ComposablesKt.invalidApplier() is called before the node is emitted.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A fresh node is created only during insertion; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = r0.Updater.a(composer);
            r0.Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            // Materializes the column's modifier onto the node after the policy and locals are in
            // place.
            columnContent.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The box modifier is g_2.i with p2.Dp.f(32).
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.g_2.i(companion, p2.Dp.f(32));
            composer.startReplaceableGroup(733328855);
            // Box children are aligned to TopStart; the remembered policy is reused while these
            // inputs stay the same.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = r0.Updater.a(composer);
            r0.Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            boxContent.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // Row with start arrangement and its children centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = r0.Updater.a(composer);
            r0.Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            rowContent.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // High LocalContentAlpha is provided only for the back button; the provider's scope
            // ends before the row's closers below.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{androidx.compose.material.ContentAlphaKt.getLocalContentAlpha().provides(androidx.compose.material.ContentAlpha.INSTANCE.getHigh(composer, androidx.compose.material.ContentAlpha.$stable))},
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1379098608, true, new NavigateBackButton(controller)),
                    composer, 56);
            // Closes the row's content group, its node and its two outer groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The logo column's modifier is g_2.f, and it centers its children horizontally; it is
            // the box's second child.
            androidx.compose.ui.Modifier logoModifier = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy logoPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap logoLocals = composer.getCurrentCompositionLocalMap();
            Function0<androidx.compose.ui.node.ComposeUiNode> logoFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> logoContent = androidx.compose.ui.layout.LayoutKt.materializerOf(logoModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(logoFactory);
            } else {
                composer.useNode();
            }
            Composer logoUpdater = r0.Updater.a(composer);
            r0.Updater.c(logoUpdater, logoPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(logoUpdater, logoLocals, node.getSetResolvedCompositionLocals());
            logoContent.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Logo from the tile_logo drawable, with a content description and Alignment center;
            // no modifier is passed.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.mirodor.app.R.drawable.tile_logo, composer, 0), "Tile Logo", null, alignment.getCenter(),
                    null, 0.0F, null, composer, 3128, 116);
            // Closes the logo column.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the box; these four closers mirror the content group, node, -1323940314 group
            // and 733328855 group opened for it.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the outer column, leaving the composer at the depth it had on entry.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Ends the trace only while tracing is active, matching the start above.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}
