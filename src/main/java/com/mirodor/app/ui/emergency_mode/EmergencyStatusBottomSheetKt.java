/*
 * Draws the emergency-mode bottom sheet in Compose from LiveData in EmergencyModeViewModel, and
 * sends taps and slider gestures back to that view model. EmergencyStatusBottomSheet builds a
 * panel with rounded top corners. Its content lambda, SheetContent, lays out a column: an
 * indicator image, a tappable title from getDeviceId, a subtitle, a notify-care-team row shown
 * only while DEACTIVATED, a box holding a progress bar, a retry button or a SwipeToSOSView
 * depending on getState, and a closing line from getButtonText. Each value is read through
 * observeAsState, so a LiveData change recomposes the parts that read it. Small Lambda classes
 * carry the view model into click, checkbox and slider callbacks, and Restart re-runs the function
 * with the same view model when the runtime requests recomposition.
 */
package com.mirodor.app.ui.emergency_mode;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.customviews.emergency_slider.SwipeToSOSView;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import l0.g1_2;
import l0.j3_2;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorDefaults;
import androidx.compose.material.ProgressIndicatorKt;

import androidx.compose.ui.unit.TextUnitKt;

import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Holds the composable as a static function; each nested callback class stores only the
 * EmergencyModeViewModel it is built with, or captures it from the enclosing call.
 */
public final class EmergencyStatusBottomSheetKt {

    /**
     * changed carries the caller's change flags for emergencyModeViewModel; they go to tracing
     * and, with bit 1 set, back into the Restart lambda. The composer must be the one currently
     * composing, because the restart group opened here is closed at the end of this same call.
     */
    public static final void EmergencyStatusBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, androidx.compose.runtime.Composer composer, final int changed) {
        // The key -776988338 marks this call's restart group and is also given to traceEventStart;
        // the group must be closed by endRestartGroup before returning, or the composer's group
        // structure is left unbalanced.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-776988338);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-776988338, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet (EmergencyStatusBottomSheet.kt:44)");
        }
        // rememberedValue returns Composer.Empty only the first time this position is composed, so
        // one MutableInteractionSource is created and stored, and later recompositions get the
        // same instance back; it goes to the notify-care-team row.
        restartComposer.startReplaceableGroup(-492369756);
        Object remembered = restartComposer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            restartComposer.updateRememberedValue(remembered);
        }
        restartComposer.endReplaceableGroup();
        final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
        // RoundedCornerShape takes its sizes in the order topStart, topEnd, bottomEnd,
        // bottomStart, so the two top corners get 20 and the two bottom corners 0: the sheet is
        // rounded only along its top edge.
        final float zeroCorner = p2.g_2.f(0);
        final float roundCorner = p2.g_2.f(20);
        androidx.compose.foundation.shape.RoundedCornerShape shape = new androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.foundation.shape.CornerSizeKt.CornerSize(roundCorner), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(roundCorner), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(zeroCorner), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(zeroCorner));
        // The background color comes from the MaterialTheme colors read here, so a theme change
        // recomposes the sheet with the new color.
        long backgroundColor = l0.s_2.n(MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable));

        // SheetContent is the sheet body, a two-argument function taking a Composer and change
        // flags; at the call it is wrapped by composableLambda under key 1565736267, the same key
        // its tracing uses, and it captures emergencyModeViewModel and interactionSource from the
        // enclosing call.
        final class SheetContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

            SheetContent() {
                super(2);
            }

            public final void invoke(androidx.compose.runtime.Composer sheetComposer, int changedFlags) {
                // The bits masked by 0xb carry the change state; when they equal 2 nothing
                // relevant changed, and if the composer also allows skipping, the whole body is
                // skipped and the previous output is kept.
                if ((changedFlags & 0xb) == 2 && sheetComposer.getSkipping()) {
                    sheetComposer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1565736267, changedFlags, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous> (EmergencyStatusBottomSheet.kt:57)");
                    }
                    // Opens the outer Column: a replaceable group, a top-arranged, start-aligned
                    // measure policy, then the node that every later child sits in; its groups and
                    // node are closed only at the end of invoke.
                    sheetComposer.startReplaceableGroup(-483455358);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    CompositionLocalMap columnLocals = sheetComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = node.getConstructor();
                    kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(companion);
                    // A UI node may only be emitted by a composer whose applier is an Applier;
                    // otherwise invalidApplier throws instead of inserting into the wrong tree.
                    if (!(sheetComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // While the composer is inserting, which is the first composition at this
                    // spot, a new ComposeUiNode is built from the constructor; on recomposition
                    // the existing node is reused, so its layout state survives.
                    sheetComposer.startReusableNode();
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(columnFactory);
                    } else {
                        sheetComposer.useNode();
                    }
                    androidx.compose.runtime.Composer columnUpdater = o2_2.a(sheetComposer);
                    // The measure policy and the current composition locals are attached to the
                    // node through the ComposeUiNode setters before the modifier materializer runs
                    // and before any child is emitted.
                    o2_2.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                    o2_2.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                    columnContent.invoke(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    // Group 2058660585 wraps the column's children; the matching close is the
                    // first of the four end calls at the end of invoke.
                    sheetComposer.startReplaceableGroup(2058660585);
                    androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // The indicator painter is loaded from ic_menu_indicator; its tint and the
                    // text colors below all come from the same theme colors read with
                    // themeChanged.
                    androidx.compose.ui.graphics.painter.Painter indicator = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.mirodor.app.R.drawable.ic_menu_indicator, sheetComposer, 0);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeChanged = MaterialTheme.$stable;
                    long indicatorColor = l0.s_2.i(theme.getColors(sheetComposer, themeChanged));
                    // The indicator is centered horizontally through columnScope.align, with 12
                    // passed as the second of four spacing values and the rest left at zero.
                    g1_2.a(indicator, null, androidx.compose.foundation.layout.d_2.m(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, p2.g_2.f(12), 0.0F, 0.0F, 13, null), indicatorColor, sheetComposer, 56, 0);
                    float zero = 0;
                    float titleStart = p2.g_2.f(zero);
                    float titleTop = p2.g_2.f(3);
                    float titleEnd = p2.g_2.f(zero);
                    // bottomPadding is reused by the notify-care-team row, so the title block and
                    // that row share the value 16.
                    float bottomPadding = 16;
                    androidx.compose.ui.Modifier titleBoxModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(companion, titleStart, titleTop, titleEnd, p2.g_2.f(bottomPadding)), 0.0F, 1, null);
                    // Title Box with a top-start policy and one child; it follows the same open,
                    // node, close sequence as the column and is closed right after the title.
                    sheetComposer.startReplaceableGroup(733328855);
                    MeasurePolicy titleBoxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    CompositionLocalMap titleBoxLocals = sheetComposer.getCurrentCompositionLocalMap();
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> titleBoxFactory = node.getConstructor();
                    kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> titleBoxContent = LayoutKt.materializerOf(titleBoxModifier);
                    if (!(sheetComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    sheetComposer.startReusableNode();
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(titleBoxFactory);
                    } else {
                        sheetComposer.useNode();
                    }
                    androidx.compose.runtime.Composer titleBoxUpdater = o2_2.a(sheetComposer);
                    o2_2.c(titleBoxUpdater, titleBoxPolicy, node.getSetMeasurePolicy());
                    o2_2.c(titleBoxUpdater, titleBoxLocals, node.getSetResolvedCompositionLocals());
                    titleBoxContent.invoke(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(2058660585);
                    BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // With the initial value "", the title shows an empty string until getDeviceId
                    // holds a value; each later change recomposes this body.
                    String title = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getDeviceId(), "", sheetComposer, 56).getValue();
                    long titleFontSize = TextUnitKt.getSp(20);
                    FontWeight titleFontWeight = FontWeight.Companion.getMedium();
                    o2.j_2.a_2 textAlign = o2.j_2.a;
                    int titleAlign = textAlign.a();
                    long titleColor = l0.s_2.i(theme.getColors(sheetComposer, themeChanged));
                    // The title is centered in the box, and its modifier chain carries
                    // ShowAlertAction, which calls showAlert on the view model. Here a new
                    // MutableInteractionSource is made on each composition, unlike the remembered
                    // one used by the checkbox row.
                    j3_2.b(title, androidx.compose.foundation.a_2.c(boxScope.align(companion, alignment.getCenter()), androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new ShowAlertAction(emergencyModeViewModel), 28, null), titleColor, titleFontSize, null, titleFontWeight, null, 0L, null, o2.j_2.g(titleAlign), 0L, 0, false, 0, 0, null, null, sheetComposer, 199680, 0, 130512);
                    // Closes the title box in reverse order of opening: the content group, the
                    // node, the -1323940314 group, then the 733328855 group; dropping or
                    // reordering any of these leaves the groups unbalanced.
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endNode();
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endReplaceableGroup();
                    // The subtitle, like the title, is "" until getSubtitle has a value;
                    // textPadding 28 is passed for both sides and 25 as the last value, and
                    // textPadding is reused by the checkbox row and the closing text.
                    String subtitle = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getSubtitle(), "", sheetComposer, 56).getValue();
                    int subtitleAlign = textAlign.a();
                    long subtitleLineHeight = TextUnitKt.getSp(24);
                    float textPadding = 28;
                    j3_2.b(subtitle, columnScope.align(androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(textPadding), p2.g_2.f(zero), p2.g_2.f(textPadding), p2.g_2.f(25)), alignment.getCenterHorizontally()), l0.s_2.i(theme.getColors(sheetComposer, themeChanged)), 0L, null, null, null, 0L, null, o2.j_2.g(subtitleAlign), subtitleLineHeight, 0, false, 0, 0, null, null, sheetComposer, 0, 6, 129528);
                    // Group -1687286790 encloses the optional checkbox row, so the row appearing
                    // or disappearing does not shift the positions of the slider box emitted after
                    // it.
                    sheetComposer.startReplaceableGroup(-1687286790);
                    // observeAsState without an initial value starts from the LiveData's current
                    // value, which can be null; a null state matches none of the checks here or in
                    // the slider box, and in that case the row, progress bar, retry button and
                    // slider are all left out.
                    Object state = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue();
                    EmergencyModeViewModel.EmergencyState deactivated = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
                    // The notify-care-team row is offered only while the state is DEACTIVATED; in
                    // every other state this block is skipped and the checkbox disappears.
                    if (state == deactivated) {
                        // The row's modifier chain carries the remembered interactionSource and
                        // ToggleNotifyCareTeamAction, which flips getNotifyCareTeam; the checkbox
                        // itself instead writes its proposed value through NotifyCareTeamChange.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.a_2.c(columnScope.align(androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(textPadding), 0.0F, p2.g_2.f(textPadding), p2.g_2.f(bottomPadding), 2, null), alignment.getCenterHorizontally()), interactionSource, null, false, null, null, new ToggleNotifyCareTeamAction(emergencyModeViewModel), 28, null);
                        androidx.compose.ui.Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                        sheetComposer.startReplaceableGroup(693286680);
                        // Row policy: start arrangement and vertical centering, followed by the
                        // same open, node, close sequence as the other layouts.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, sheetComposer, 48);
                        sheetComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap rowLocals = sheetComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = node.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(sheetComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        sheetComposer.startReusableNode();
                        if (sheetComposer.getInserting()) {
                            sheetComposer.createNode(rowFactory);
                        } else {
                            sheetComposer.useNode();
                        }
                        androidx.compose.runtime.Composer rowUpdater = o2_2.a(sheetComposer);
                        o2_2.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                        o2_2.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                        rowContent.invoke(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                        sheetComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // With the initial Boolean.TRUE, the checkbox shows as checked until
                        // getNotifyCareTeam holds a value.
                        Object notifyCareTeam = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, sheetComposer, 56).getValue();
                        // The checkbox shows notifyCareTeam and reports each new checked value to
                        // NotifyCareTeamChange; its colors are built from the theme colors.
                        androidx.compose.material.CheckboxKt.Checkbox((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, l0.n_2.a.a(l0.s_2.j(theme.getColors(sheetComposer, themeChanged)), 0L, 0L, 0L, 0L, sheetComposer, androidx.compose.material.CheckboxDefaults.$stable << 15, 30), sheetComposer, 0, 28);
                        // The label text comes from the emergency_slider_notify_care_team string
                        // resource, with 8 passed as the first of four spacing values.
                        j3_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.mirodor.app.R.string.emergency_slider_notify_care_team, sheetComposer, 0), androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sheetComposer, 48, 0, 131068);
                        sheetComposer.endReplaceableGroup();
                        sheetComposer.endNode();
                        sheetComposer.endReplaceableGroup();
                        sheetComposer.endReplaceableGroup();
                    }
                    // Closes group -1687286790 whether or not the row was emitted, which keeps the
                    // group balanced in both cases.
                    sheetComposer.endReplaceableGroup();
                    // sliderHeight 75 sizes the box that holds at most one of three alternatives,
                    // because the state sets checked below do not overlap; the retry button reuses
                    // the same value.
                    float sliderHeight = 75;
                    androidx.compose.ui.Modifier sliderBoxModifier = columnScope.align(androidx.compose.foundation.layout.g_2.i(companion, p2.g_2.f(sliderHeight)), alignment.getCenterHorizontally());
                    sheetComposer.startReplaceableGroup(733328855);
                    MeasurePolicy sliderBoxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    CompositionLocalMap sliderBoxLocals = sheetComposer.getCurrentCompositionLocalMap();
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> sliderBoxFactory = node.getConstructor();
                    kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> sliderBoxContent = LayoutKt.materializerOf(sliderBoxModifier);
                    if (!(sheetComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    sheetComposer.startReusableNode();
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(sliderBoxFactory);
                    } else {
                        sheetComposer.useNode();
                    }
                    androidx.compose.runtime.Composer sliderBoxUpdater = o2_2.a(sheetComposer);
                    o2_2.c(sliderBoxUpdater, sliderBoxPolicy, node.getSetMeasurePolicy());
                    o2_2.c(sliderBoxUpdater, sliderBoxLocals, node.getSetResolvedCompositionLocals());
                    sliderBoxContent.invoke(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(2058660585);
                    // Each alternative has its own replaceable group (155533378, 155534514,
                    // -1687283330), so a state change removes one and inserts another without
                    // disturbing the rest.
                    sheetComposer.startReplaceableGroup(155533378);
                    // Progress bar while the state is changing
                    if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
                        // getProgress is observed with initial value 0 and then animated toward
                        // each new value with the default progress animation spec, so a jump from
                        // 0.2 to 0.6 appears as a gradual fill rather than a single step.
                        float progress = ((Number) androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Number) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getProgress(), 0.0F, sheetComposer, 56).getValue()).floatValue(), ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec(), 0.0F, null, null, sheetComposer, 0, 28).getValue()).floatValue();
                        androidx.compose.ui.Modifier progressModifier = androidx.compose.foundation.layout.g_2.h(companion, 0.0F, 1, null);
                        float progressPadding = 32;
                        // The bar is centered in the box and colored from the
                        // emergency_mode_activated_background_color resource; 32 is given for both
                        // sides and 22 as the last spacing value.
                        l0.v1_2.g(progress, boxScope.align(androidx.compose.foundation.layout.g_2.t(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.d_2.l(progressModifier, p2.g_2.f(progressPadding), p2.g_2.f(zero), p2.g_2.f(progressPadding), p2.g_2.f(22)), h0.g_2.c(p2.g_2.f(20))), p2.g_2.f(10), p2.g_2.f(8)), alignment.getCenter()), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.mirodor.app.R.color.emergency_mode_activated_background_color, sheetComposer, 0), 0L, 0, sheetComposer, 0, 24);
                    }
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.startReplaceableGroup(155534514);
                    // Error button when the state change failed
                    if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
                        // Corner size 8 for the retry button, whose size reuses sliderHeight so it
                        // takes the slider's place in the box.
                        androidx.compose.foundation.shape.RoundedCornerShape buttonShape = h0.g_2.c(p2.g_2.f(8));
                        androidx.compose.ui.Modifier buttonSize = androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(companion, 0.0F, 1, null), p2.g_2.f(sliderHeight));
                        float buttonPadding = 32;
                        androidx.compose.ui.Modifier buttonModifier = boxScope.align(androidx.compose.foundation.layout.d_2.l(buttonSize, p2.g_2.f(buttonPadding), p2.g_2.f(zero), p2.g_2.f(buttonPadding), p2.g_2.f(22)), alignment.getCenter());
                        // A click runs ErrorButtonAction, which calls retryFailedAction; the label
                        // lambda ErrorButtonContent is wrapped by composableLambda under key
                        // 451657654, the key its own tracing uses.
                        androidx.compose.material.ButtonKt.Button(new ErrorButtonAction(emergencyModeViewModel), buttonModifier, false, null, null, buttonShape, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(sheetComposer, 451657654, true, new ErrorButtonContent(emergencyModeViewModel)), sheetComposer, 805306368, 476);
                    }
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.startReplaceableGroup(-1687283330);
                    // Slider when the state is settled
                    if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == deactivated || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                        androidx.compose.ui.Modifier sliderModifier;
                        kotlin.jvm.functions.Function1 sliderFactory;
                        // getActive, with initial FALSE, picks the factory: true gives
                        // RestoredSliderFactory, while false or no value yet gives SliderFactory.
                        // The branches open groups with different keys, so flipping getActive
                        // drops the old view and builds a new SwipeToSOSView from the other
                        // factory.
                        if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getActive(), Boolean.FALSE, sheetComposer, 56).getValue()) {
                            sheetComposer.startReplaceableGroup(155535751);
                            androidx.compose.ui.Modifier sliderSize = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            // Both branches build the same modifier, passing 48 for each side.
                            sliderModifier = androidx.compose.foundation.layout.d_2.m(sliderSize, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new RestoredSliderFactory(emergencyModeViewModel);
                        } else {
                            sheetComposer.startReplaceableGroup(155537408);
                            androidx.compose.ui.Modifier sliderSize = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            sliderModifier = androidx.compose.foundation.layout.d_2.m(sliderSize, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new SliderFactory(emergencyModeViewModel);
                        }
                        // AndroidView calls the factory only when it creates its view, so
                        // RestoredSliderFactory sees getState as it is at that moment and not any
                        // later change.
                        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(sliderFactory, sliderModifier, null, null, null, sheetComposer, 48, 28);
                        // One end call is enough, because exactly one of the two branch groups was
                        // opened.
                        sheetComposer.endReplaceableGroup();
                    }
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endNode();
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endReplaceableGroup();
                    // The line under the box shows getButtonText, "" until it has a value; the
                    // retry button reads the same LiveData for its label.
                    String buttonText = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getButtonText(), "", sheetComposer, 56).getValue();
                    androidx.compose.ui.Modifier buttonTextModifier = columnScope.align(androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(textPadding), p2.g_2.f(zero), p2.g_2.f(textPadding), p2.g_2.f(22)), alignment.getCenterHorizontally());
                    long buttonTextFontSize = TextUnitKt.getSp(14);
                    int buttonTextAlign = textAlign.a();
                    long buttonTextLineHeight = TextUnitKt.getSp(20);
                    j3_2.b(buttonText, buttonTextModifier, l0.s_2.i(theme.getColors(sheetComposer, themeChanged)), buttonTextFontSize, null, null, null, 0L, null, o2.j_2.g(buttonTextAlign), buttonTextLineHeight, 0, false, 0, 0, null, null, sheetComposer, 3072, 6, 129520);
                    // Closes the outer column in the same reverse order used for the inner
                    // layouts.
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endNode();
                    sheetComposer.endReplaceableGroup();
                    sheetComposer.endReplaceableGroup();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object object, Object object2) {
                // Bridge for the generic Function2 call: unboxes the flags, runs the typed invoke
                // and returns Unit.
                invoke((androidx.compose.runtime.Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            }
        }

        // The sheet receives 245 alongside the Modifier companion, the top-rounded shape, the
        // theme background color and SheetContent; composableLambda is tracked, so the runtime can
        // recompose the body alone when a LiveData value it read changes.
        l0.k_2.a(androidx.compose.foundation.layout.g_2.b(androidx.compose.ui.Modifier.Companion, 0.0F, p2.g_2.f(245), 1, null), shape, backgroundColor, 0L, null, 0.0F, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 1565736267, true, new SheetContent()), restartComposer, 1572870, 56);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read during composition can invalidate this
        // call; otherwise the returned scope gets Restart so the runtime can re-run just this
        // function.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

                Restart() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int i) {
                    // Calls EmergencyStatusBottomSheet again with the captured view model and with
                    // bit 1 set in changed, passed through updateChangedFlags; the int given by
                    // the runtime is ignored.
                    EmergencyStatusBottomSheet(emergencyModeViewModel, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((androidx.compose.runtime.Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }

    private static final class ShowAlertAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        /**
         * View model captured at construction; onClick reads it at call time.
         */
        final EmergencyModeViewModel emergencyModeViewModel;

        ShowAlertAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        /**
         * Title handler: forwards to showAlert; invoke wraps it and returns Unit.
         */
        public final void onClick() {
            emergencyModeViewModel.showAlert();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    private static final class ToggleNotifyCareTeamAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ToggleNotifyCareTeamAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        /**
         * Reads the current getNotifyCareTeam value and stores its negation, so true becomes false
         * and false becomes true; setValue follows the LiveData rule of running on the main
         * thread, where Compose delivers clicks.
         */
        public final void onClick() {
            MutableLiveData<Boolean> notifyCareTeam = emergencyModeViewModel.getNotifyCareTeam();
            Object current = emergencyModeViewModel.getNotifyCareTeam().getValue();
            notifyCareTeam.setValue(!(Boolean) current);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    private static final class NotifyCareTeamChange extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        final EmergencyModeViewModel emergencyModeViewModel;

        NotifyCareTeamChange(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        /**
         * Receives the checkbox's proposed value and stores it directly, so it sets rather than
         * toggles; the checkbox shows the new state only after the LiveData change recomposes the
         * sheet.
         */
        public final void onCheckedChange(boolean checked) {
            emergencyModeViewModel.getNotifyCareTeam().setValue(checked);
        }

        @Override
        public Object invoke(Object object) {
            onCheckedChange((Boolean) object);
            return Unit.INSTANCE;
        }
    }

    private static final class ErrorButtonAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ErrorButtonAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        /**
         * Retry handler for both error states; it only forwards to retryFailedAction, and the view
         * model decides what to retry.
         */
        public final void onClick() {
            emergencyModeViewModel.retryFailedAction();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    private static final class ErrorButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ErrorButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            super(3);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public Object invoke(Object object, Object object2, Object object3) {
            invoke((RowScope) object, (androidx.compose.runtime.Composer) object2, ((Number) object3).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Label content of the retry button. When the bits masked by 0x51 equal 16, nothing
         * changed, and with skipping allowed the label is kept as it is.
         */
        public final void invoke(RowScope $this$Button, androidx.compose.runtime.Composer composer, int changed) {
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(451657654, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusBottomSheet.kt:161)");
                }
                // Reads getButtonText through its own observeAsState, so the label updates
                // independently of the sheet body, at size 16 sp.
                j3_2.b((String) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getButtonText(), "", composer, 56).getValue(), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
        }
    }

    /**
     * Slider callbacks for the restored slider: a completed forward slide calls onSlideCompleted,
     * a completed reverse slide calls onReverseSlideCompleted, and slide-back and reset are
     * ignored.
     */
    public static final class RestoredSliderListener implements SwipeToSOSView.SwipeListener {

        final EmergencyModeViewModel emergencyModeViewModel;

        RestoredSliderListener(EmergencyModeViewModel emergencyModeViewModel) {
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public void onSlideBack() {}

        @Override
        public void onReset() {}

        @Override
        public void onSosTriggered() {
            // A finished forward swipe reports completion to the view model.
            emergencyModeViewModel.onSlideCompleted();
        }

        @Override
        public void onSosCancelled() {
            // A finished reverse swipe on the reversed slider reports the cancel to the view
            // model.
            emergencyModeViewModel.onReverseSlideCompleted();
        }
    }

    // Creates the slider already at its end and reversed when emergency mode is activated
    private static final class RestoredSliderFactory extends kotlin.jvm.internal.Lambda<SwipeToSOSView>
            implements kotlin.jvm.functions.Function1<Context, SwipeToSOSView> {

        final EmergencyModeViewModel emergencyModeViewModel;

        /**
         * Holds the view model, which is read once when AndroidView creates the slider.
         */
        RestoredSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            // When the state is ACTIVATED at creation, the slider is pushed to its triggered end
            // and reversed, so the next gesture is a reverse slide that cancels. The listener is
            // attached only after triggerSos, so this restoring step does not reach
            // onSlideCompleted through RestoredSliderListener. With getActive true but state
            // DEACTIVATED, the slider starts plain.
            SwipeToSOSView slider = new SwipeToSOSView(context, null, 0);
            EmergencyModeViewModel model = emergencyModeViewModel;
            if (model.getState().getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                slider.triggerSos();
                slider.setReversed(true);
            }
            slider.setListener(new RestoredSliderListener(model));
            return slider;
        }
    }

    /**
     * Same mapping as RestoredSliderListener: forward completion goes to onSlideCompleted, reverse
     * completion to onReverseSlideCompleted, and the other two events are ignored.
     */
    public static final class SliderListener implements SwipeToSOSView.SwipeListener {

        final EmergencyModeViewModel emergencyModeViewModel;

        SliderListener(EmergencyModeViewModel emergencyModeViewModel) {
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public void onSlideBack() {}

        @Override
        public void onReset() {}

        @Override
        public void onSosTriggered() {
            emergencyModeViewModel.onSlideCompleted();
        }

        @Override
        public void onSosCancelled() {
            emergencyModeViewModel.onReverseSlideCompleted();
        }
    }

    private static final class SliderFactory extends kotlin.jvm.internal.Lambda<SwipeToSOSView>
            implements kotlin.jvm.functions.Function1<Context, SwipeToSOSView> {

        /**
         * View model handed to the listener that each new slider gets.
         */
        final EmergencyModeViewModel emergencyModeViewModel;

        SliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        /**
         * Builds a slider in its default position with no state check and attaches SliderListener;
         * used whenever getActive is false or has no value yet.
         */
        @Override
        public final SwipeToSOSView invoke(Context context) {
            SwipeToSOSView slider = new SwipeToSOSView(context, null, 0);
            EmergencyModeViewModel model = emergencyModeViewModel;
            slider.setListener(new SliderListener(model));
            return slider;
        }
    }
}
