/*
 * Composable body of the screen's constraint layout, run by MultiMeasureLayout from ScreenContent.
 * Each run writes sizeState, records the scope's helper hash, resets the scope and creates four
 * references. It then emits the top bar, the divider, a content column with header text and device
 * image, and a column with the download and questions buttons, in that order. Each element is tied
 * to its reference by a constraint block added to the shared ConstraintLayoutScope that
 * ConstraintMeasurePolicy measures against. If the helper hash differs after emission,
 * toggleAction is scheduled as a side effect so measurement runs again.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.material.FloatingActionButtonDefaults;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.MutableState;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConstraintLayoutContent extends Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * The never-equal Unit state from ScreenContent; writing it here invalidates
     * ConstraintMeasurePolicy, which reads it while measuring.
     */
    final MutableState sizeState;
    /**
     * Remembered by ScreenContent and wrapped there by the ConstraintSetForInlineDsl, so
     * constraints added to it here are what the measure step reads.
     */
    final ConstraintLayoutScope scope;
    /**
     * A ToggleStateAction, run only as a side effect when the scope's helper hash changes during a
     * composition.
     */
    final Function0 toggleAction;
    /**
     * Row modifier built in TileRedirectScreen and forwarded unchanged to TopAppBarContent.
     */
    final androidx.compose.ui.Modifier contentModifier;
    final androidx.navigation.NavController navController;
    /**
     * Each button callback from TileRedirectScreen is the key for the remembered wrapper its
     * button receives.
     */
    final Function0 onDownloadButtonClick;
    final int changed;
    final Function0 onQuestionsButtonClick;
    final int flags;

    public ConstraintLayoutContent(MutableState sizeState, ConstraintLayoutScope scope, int flags, Function0 toggleAction,
            androidx.compose.ui.Modifier contentModifier, androidx.navigation.NavController navController, Function0 onDownloadButtonClick, int changed,
            Function0 onQuestionsButtonClick) {
        super(2);
        this.sizeState = sizeState;
        this.scope = scope;
        this.toggleAction = toggleAction;
        this.contentModifier = contentModifier;
        this.navController = navController;
        this.onDownloadButtonClick = onDownloadButtonClick;
        this.changed = changed;
        this.onQuestionsButtonClick = onQuestionsButtonClick;
        this.flags = flags;
    }

    /**
     * Receives the composer and change bits from invoke. Every group and node opened below is
     * closed before the helper hash check, so the composer's group stack is balanced on exit.
     */
    public final void content(Composer composer, int changedFlags) {
        // Bits 0, 1 and 3 of changedFlags are tested; only the value 2 together with a skipping
        // composer bypasses the body. For example changedFlags 6 gives 6 & 0xb = 2, so it skips if
        // the composer is skipping.
        if ((changedFlags & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1488813576, changedFlags, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
            }
            // Written first so the measure step, which reads sizeState, runs again after every
            // recomposition of this body; neverEqualPolicy makes the same Unit count as a change.
            this.sizeState.setValue(Unit.INSTANCE);
            // Captured before reset() so it can be compared with the hash after the new constraint
            // blocks are added.
            int priorId = this.scope.getHelpersHashCode();
            // Clears what the previous composition registered, so references and constraint blocks
            // do not pile up across recompositions.
            this.scope.reset();
            ConstraintLayoutScope constraintLayoutScope = this.scope;
            // The four components are taken in a fixed order; that order decides which element
            // each constraint block lands on.
            ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintLayoutScope.createRefs();
            androidx.constraintlayout.compose.ConstrainedLayoutReference topBarRef = refs.component1();
            androidx.constraintlayout.compose.ConstrainedLayoutReference dividerRef = refs.component2();
            androidx.constraintlayout.compose.ConstrainedLayoutReference contentRef = refs.component3();
            androidx.constraintlayout.compose.ConstrainedLayoutReference buttonsRef = refs.component4();
            // Reads MaterialTheme colors through the composer, so a theme change recomposes this
            // body and recomputes the color.
            long topBarColor = i1.h1_2.o(l0.s_2.n(androidx.compose.material.MaterialTheme.INSTANCE.getColors(composer, androidx.compose.material.MaterialTheme.$stable)), 0.95F, 0.0F, 0.0F, 0.0F, 14, null);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The top bar is pinned through TopToParentConstraint.instance.
            androidx.compose.ui.Modifier topBarModifier = constraintLayoutScope.constrainAs(androidx.compose.foundation.layout.g_2.h(companion, 0.0F,
                    1, null), topBarRef, TopToParentConstraint.instance);
            float noElevation = 0;
            // Status bar insets are read from the accompanist LocalWindowInsets composition local.
            // The inner content is TopAppBarContent, wrapped under key -683314064, the same key
            // TopAppBarContent traces with.
            l0.f_2.b(topBarModifier, topBarColor, 0L, p2.Dp.f(noElevation),
                    m8.k_2.a(composer.consume(com.google.accompanist.insets.WindowInsetsKt.getLocalWindowInsets()).getStatusBars(), false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F,
                            composer, 0, 510),
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -683314064, true,
                            new TopAppBarContent(this.contentModifier, this.navController)), composer, 199680, 4);
            long dividerColor = ColorResources_androidKt.colorResource(com.mirodor.app.R.color.divider_color, composer, 0);
            float dividerThickness = p2.Dp.f(1);
            float verticalPadding = 5;
            androidx.compose.ui.Modifier dividerModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F,
                    p2.Dp.f(verticalPadding), 0.0F, p2.Dp.f(verticalPadding), 5, null);
            // Remembers the divider's constraint block, rebuilt only when
            // composer.changed(topBarRef) reports a difference or the slot is still empty on first
            // composition; otherwise the same object is reused.
            composer.startReplaceableGroup(1157296644);
            boolean topBarRefChanged = composer.changed(topBarRef);
            Object dividerConstraint = composer.rememberedValue();
            if (topBarRefChanged || dividerConstraint == Composer.Companion.getEmpty()) {
                dividerConstraint = new ReferenceTopConstraint(topBarRef);
                composer.updateRememberedValue(dividerConstraint);
            }
            composer.endReplaceableGroup();
            // The divider is placed below the top bar by ReferenceTopConstraint and gets
            // dividerThickness p2.Dp.f(1) and the divider_color resource.
            l0.j0_2.a(constraintLayoutScope.constrainAs(dividerModifier, dividerRef, (kotlin.jvm.functions.Function1) dividerConstraint),
                    dividerColor, dividerThickness, 0.0F, composer, 384, 8);
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | makes both changed() calls run every time. Each call reads
            // its own slot, so skipping the second when the first is true would misalign the
            // remembered values after it.
            boolean boundsChanged = composer.changed(dividerRef) | composer.changed(buttonsRef);
            Object contentConstraint = composer.rememberedValue();
            if (boundsChanged || contentConstraint == Composer.Companion.getEmpty()) {
                contentConstraint = new ReferenceBoundsConstraint(dividerRef, buttonsRef);
                composer.updateRememberedValue(contentConstraint);
            }
            composer.endReplaceableGroup();
            // The content column sits between the divider and the buttons column through
            // ReferenceBoundsConstraint.
            androidx.compose.ui.Modifier contentColumnModifier = constraintLayoutScope.constrainAs(companion, contentRef,
                    (kotlin.jvm.functions.Function1) contentConstraint);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            // Opens the content column; the groups and node begun here close after the image, in
            // reverse order.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.ui.layout.MeasurePolicy contentPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0<androidx.compose.ui.node.ComposeUiNode> contentFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> contentColumn = androidx.compose.ui.layout.LayoutKt.materializerOf(contentColumnModifier);
            // Emission goes through invalidApplier unless the composer's applier is an
            // androidx.compose.runtime.Applier.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            Composer contentUpdater = r0.Updater.a(composer);
            // The measure policy and composition locals are set on the node before its modifier is
            // materialized onto it.
            r0.Updater.c(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(contentUpdater, contentLocals, node.getSetResolvedCompositionLocals());
            contentColumn.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance contentScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Header text comes from tile_retailer_setup_header, at 24 sp, bold, sans-serif and
            // centered. horizontalPadding 10 goes to the first and third arguments of d_2.m.
            String header = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.mirodor.app.R.string.tile_retailer_setup_header, composer, 0);
            long textColor = i1.h1_2.b.a();
            androidx.compose.ui.text.font.GenericFontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getSansSerif();
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(24);
            int centerAlign = o2.j_2.a.a();
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            float horizontalPadding = 10;
            l0.j3_2.b(header, androidx.compose.foundation.layout.d_2.m(companion, p2.Dp.f(horizontalPadding), 0.0F,
                    p2.Dp.f(horizontalPadding), 0.0F, 10, null),
                    textColor, fontSize, null, fontWeight, fontFamily, 0L, null, o2.j_2.g(centerAlign), 0L, 0, false, 2, 0,
                    null, null, composer, 200112, 3072, 122256);
            androidx.compose.ui.Modifier devicesModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F, p2.Dp.f(50), 0.0F,
                    0.0F, 13, null);
            // Device image from the tile_devices drawable; devicesModifier carries p2.Dp.f(50) as
            // the second argument of d_2.m.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.mirodor.app.R.drawable.tile_devices, composer, 0), "Tile Devices", devicesModifier,
                    null, null, 0.0F, null, composer, 440, 120);
            // Closes the content group, the node and the two outer groups of the content column;
            // these must match the opens above one for one.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The buttons column uses the shared CenterConstraint.instance, so it needs no
            // remembered block.
            androidx.compose.ui.Modifier buttonsModifier = constraintLayoutScope.constrainAs(companion, buttonsRef, CenterConstraint.instance);
            androidx.compose.ui.Alignment.Horizontal buttonsAlignment = alignment.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy buttonsPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), buttonsAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Function0<androidx.compose.ui.node.ComposeUiNode> buttonsFactory = node.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> buttonsColumn = androidx.compose.ui.layout.LayoutKt.materializerOf(buttonsModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(buttonsFactory);
            } else {
                composer.useNode();
            }
            Composer buttonsUpdater = r0.Updater.a(composer);
            r0.Updater.c(buttonsUpdater, buttonsPolicy, node.getSetMeasurePolicy());
            r0.Updater.c(buttonsUpdater, buttonsLocals, node.getSetResolvedCompositionLocals());
            buttonsColumn.invoke(r0.SkippableUpdater.a(r0.SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // downloadModifier applies g_2.w with p2.Dp.f(300) first, then d_2.m with
            // verticalPadding 5 in its second and fourth arguments.
            androidx.compose.ui.Modifier downloadModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.g_2.w(
                    companion, p2.Dp.f(300)), 0.0F, p2.Dp.f(verticalPadding), 0.0F, p2.Dp.f(verticalPadding), 5,
                    null);
            long buttonColor = ColorResources_androidKt.colorResource(com.mirodor.app.R.color.tile_button_color, composer, 0);
            // noElevation, which is 0, is reused from the top bar for the button's elevation.
            FloatingActionButtonElevation buttonElevation = l0.b1_2.a.a(p2.Dp.f(noElevation), 0.0F, 0.0F, 0.0F, composer, FloatingActionButtonDefaults.$stable << 12 | 6, 14);
            TileRedirectFragmentComposables tileRedirectFragmentComposables = TileRedirectFragmentComposables.INSTANCE;
            kotlin.jvm.functions.Function2<Composer, Integer, Unit> downloadText = tileRedirectFragmentComposables.getTextContent();
            // Wraps onDownloadButtonClick once per distinct callback, so the button keeps the same
            // handler object until the callback changes.
            composer.startReplaceableGroup(1157296644);
            boolean downloadChanged = composer.changed(this.onDownloadButtonClick);
            Object downloadAction = composer.rememberedValue();
            if (downloadChanged || downloadAction == Composer.Companion.getEmpty()) {
                downloadAction = new DownloadClickAction(this.onDownloadButtonClick);
                composer.updateRememberedValue(downloadAction);
            }
            composer.endReplaceableGroup();
            l0.d1_2.a(downloadText, (Function0) downloadAction, downloadModifier, null, null, null, buttonColor, 0L,
                    buttonElevation, composer, 390, 184);
            androidx.compose.ui.Modifier questionsModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F,
                    p2.Dp.f(verticalPadding), 0.0F, p2.Dp.f(verticalPadding), 5, null);
            // The same remember pattern for the questions button, keyed on onQuestionsButtonClick.
            composer.startReplaceableGroup(1157296644);
            boolean questionsChanged = composer.changed(this.onQuestionsButtonClick);
            Object questionsAction = composer.rememberedValue();
            if (questionsChanged || questionsAction == Composer.Companion.getEmpty()) {
                questionsAction = new QuestionsClickAction(this.onQuestionsButtonClick);
                composer.updateRememberedValue(questionsAction);
            }
            composer.endReplaceableGroup();
            // The button's text content comes from
            // TileRedirectFragmentComposables.getButtonContent.
            androidx.compose.material.ButtonKt.TextButton((Function0) questionsAction, questionsModifier, false, null, null, null, null, null, null,
                    tileRedirectFragmentComposables.getButtonContent(), composer, 805306416, 508);
            // Closes the buttons column in reverse order of its opens.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // A different hash means the helpers registered in this composition differ from
            // before. SideEffect defers toggleAction until the composition is applied; it then
            // flips toggleState and marks the constraint set dirty, so ConstraintMeasurePolicy
            // measures again.
            if (this.scope.getHelpersHashCode() != priorId) {
                androidx.compose.runtime.EffectsKt.SideEffect(this.toggleAction, composer, 0);
            }
            // Ends the trace section only while tracing is active, matching the start above.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The second argument must be a Number; its int value becomes changedFlags.
        content((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }
}
