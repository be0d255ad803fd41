/*
 * Draws the emergency-mode bottom sheet as a Compose column whose content follows LiveData in
 * EmergencyModeViewModel: a title that calls showAlert when clicked, a subtitle, a care-team
 * checkbox row only while the state is DEACTIVATED, a status box and the device id. By state, the
 * status box holds an animated progress indicator, a retry button or an embedded SwipeToSOSView
 * slider. The nested Lambda classes carry the view model into click handlers, button content,
 * slider factories and the restart block. Every group and node opened on the composer is closed in
 * reverse order, and that pairing must be kept when the layout changes.
 */
package com.mirodor.app.ui.emergency_mode;

import android.content.Context;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.u1_2;
import androidx.lifecycle.MutableLiveData;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import com.mirodor.app.R;
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.customviews.emergency_slider.SwipeToSOSView;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

public final class EmergencyStatusOneMapBottomSheetKt {

    // Title click: shows the alert
    static final class TitleClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * The view model every title click is sent to.
         */
        final EmergencyModeViewModel model;

        TitleClick(EmergencyModeViewModel emergencyModeViewModel) {
            // super(0) gives the Kotlin Lambda base its arity: no parameters, matching Function0.
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void onClick() {
            this.model.showAlert();
        }

        @Override
        public Object invoke() {
            // Function0 must return a value, so the call is followed by Unit.INSTANCE.
            onClick();
            return Unit.INSTANCE;
        }
    }

    // Row click: flips the "notify care team" flag
    public static final class NotifyCareTeamToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final EmergencyModeViewModel model;

        NotifyCareTeamToggle(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.model = emergencyModeViewModel;
        }

        /**
         * Reads the current value straight from the LiveData, not from the composed state, and
         * stores its negation. Example: false becomes true.
         */
        public final void toggle() {
            MutableLiveData<Boolean> notifyCareTeam = this.model.getNotifyCareTeam();
            Object value = this.model.getNotifyCareTeam().getValue();
            // checkNotNull throws NullPointerException if the LiveData has never been set, even
            // though the checkbox shows TRUE as its initial value in that case.
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            notifyCareTeam.setValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
        }

        @Override
        public Object invoke() {
            toggle();
            return Unit.INSTANCE;
        }
    }

    // Switch change: stores the new "notify care team" value
    static final class NotifyCareTeamChange extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        final EmergencyModeViewModel model;

        NotifyCareTeamChange(EmergencyModeViewModel emergencyModeViewModel) {
            // Arity 1, matching Function1 and the single checked value.
            super(1);
            this.model = emergencyModeViewModel;
        }

        public final void onCheckedChange(boolean checked) {
            this.model.getNotifyCareTeam().setValue(Boolean.valueOf(checked));
        }

        @Override
        public Object invoke(Object obj) {
            // The boxed Boolean is unboxed for onCheckedChange, so a null argument throws
            // NullPointerException.
            onCheckedChange((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    // Error button click: retries the failed action
    static final class RetryClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final EmergencyModeViewModel model;

        RetryClick(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void onClick() {
            // retryFailedAction leaves the choice between activation and deactivation to the view
            // model; this sheet only shows the button in the two error states.
            this.model.retryFailedAction();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    // Content of the error button
    static final class RetryButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
        final EmergencyModeViewModel model;

        RetryButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            // Arity 3: the RowScope receiver, the Composer and the changed flags, as unpacked in
            // invoke.
            super(3);
            this.model = emergencyModeViewModel;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The third argument arrives as a Number and is narrowed with intValue to the int
            // flags.
            content((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void content(RowScope buttonScope, androidx.compose.runtime.Composer composer2, int i6) {
            // "$this$Button" is the name the null check reports if the Button scope is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
            // When the changed flags match this pattern and the composer reports skipping, the
            // whole body is skipped and the previous label stays.
            if ((i6 & 81) == 16 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                // Trace key 527989305 is the same key the sheet passes to composableLambda for
                // this content, so the trace matches that group.
                androidx.compose.runtime.ComposerKt.traceEventStart(527989305, i6, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusOneMapBottomSheet.kt:125)");
            }
            // The label comes from getButtonText and shows "" until the LiveData has a value, with
            // 16 sp passed alongside it.
            u1_2.b((String) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(this.model.getButtonText(), "", composer2, 56).getValue(), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    // Creates the slider while emergency mode is active; restores the triggered state when already activated
    static final class ActiveSliderFactory extends kotlin.jvm.internal.Lambda<SwipeToSOSView> implements kotlin.jvm.functions.Function1<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        ActiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // A new view on each factory call, with a null attribute set and style 0.
            SwipeToSOSView swipeToSOSView = new SwipeToSOSView(context, null, 0);
            // Reads the LiveData directly, not the composed state. If the state is ACTIVATED when
            // the view is created, the slider starts triggered and reversed so it matches the
            // active mode.
            if (this.model.getState().getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                swipeToSOSView.triggerSos();
                swipeToSOSView.setReversed(true);
            }
            // setListener runs after triggerSos and setReversed, so this listener cannot receive
            // anything raised while the triggered look is restored; it only sees later swipes.
            swipeToSOSView.setListener(new EmergencySliderEventListener(this.model));
            return swipeToSOSView;
        }
    }

    // Creates the slider while emergency mode is not active
    static final class InactiveSliderFactory extends kotlin.jvm.internal.Lambda<SwipeToSOSView> implements kotlin.jvm.functions.Function1<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        InactiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // No state is restored here: the slider keeps its constructed state and reports swipes
            // through EmergencySliderEventListenerAlt.
            SwipeToSOSView swipeToSOSView = new SwipeToSOSView(context, null, 0);
            swipeToSOSView.setListener(new EmergencySliderEventListenerAlt(this.model));
            return swipeToSOSView;
        }
    }

    // Recomposes the bottom sheet
    static final class RecomposeBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final EmergencyModeViewModel model;
        /**
         * The changed flags of the call that created this block, replayed on restart.
         */
        final int changed;

        RecomposeBlock(EmergencyModeViewModel emergencyModeViewModel, int changed) {
            super(2);
            this.model = emergencyModeViewModel;
            this.changed = changed;
        }

        public final void content(androidx.compose.runtime.Composer composer2, int i6) {
            // Re-runs the whole sheet with the saved view model. 1 is ORed into the saved flags,
            // and the result passes through updateChangedFlags before the call.
            EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(this.model, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // The Composer and boxed flags from the runtime are unpacked here, but content uses
            // the saved changed value, not this flags argument.
            content((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * changed carries the caller's Compose change flags; here it is used only for tracing and is
     * saved into RecomposeBlock for restarts.
     */
    public static final void EmergencyStatusOneMapBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, androidx.compose.runtime.Composer composer, final int changed) {
        // Throws at once if the view model is null, before any group is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyModeViewModel, "viewModel");
        // Opens the restart group that endRestartGroup closes at the end; its key must be the same
        // on every pass for the composer to match the group.
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(528697358);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            // Trace start and end are both guarded by isTraceInProgress, so the pair stays
            // balanced.
            androidx.compose.runtime.ComposerKt.traceEventStart(528697358, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet (EmergencyStatusOneMapBottomSheet.kt:27)");
        }
        // A new interaction source is created only when z() returns androidx.compose.runtime.Composer.a.a(). Otherwise the
        // stored one is reused, so the care-team row keeps one source across passes.
        startRestartGroup.startReplaceableGroup(-492369756);
        // The replaceable group around this read gives the remembered slot a fixed position, so
        // the same slot is read back on each pass.
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        androidx.compose.foundation.interaction.MutableInteractionSource mutableInteractionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedValue;
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // The outer column's modifier starts from Modifier.Companion with the value 245, and
        // navigationBarsPadding is applied last, on top of it.
        androidx.compose.ui.Modifier modifierColumn = WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.g_2.b(modifierCompanion, 0.0F, p2.g_2.f(245), 1, null));
        startRestartGroup.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.getTop();
        androidx.compose.ui.Alignment.Companion companion = androidx.compose.ui.Alignment.Companion;
        // Column children stack from the top and align to the start unless they override it with
        // align, as the subtitle, care-team row, status box and device id do.
        MeasurePolicy measurePolicyColumn = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion factory = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factoryFn = factory.getConstructor();
        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifierColumn);
        // Fails through invalidApplier when the composer's applier is not an Applier; the same
        // check guards each of the four layout nodes in this function.
        if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // getInserting is true the first time this node is composed, so a new ComposeUiNode is
        // made from the factory; otherwise the existing node is reused.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factoryFn);
        } else {
            startRestartGroup.useNode();
        }
        androidx.compose.runtime.Composer composerH = o2_2.a(startRestartGroup);
        // The measure policy and composition locals go to o2_2.c with the factory's matching
        // setters, ahead of the modifier materializer.
        o2_2.c(composerH, measurePolicyColumn, factory.getSetMeasurePolicy());
        o2_2.c(composerH, currentCompositionLocalMap, factory.getSetResolvedCompositionLocals());
        // materializerOf was built from the column modifier, so that modifier takes effect at this
        // call.
        materializerOf.invoke(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.ColumnScope columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        float zero = 0;
        float smallPadding = 16;
        androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(zero), p2.g_2.f(3), p2.g_2.f(zero), p2.g_2.f(smallPadding)), 0.0F, 1, null);
        startRestartGroup.startReplaceableGroup(733328855);
        // TopStart box policy with false for propagateMinConstraints; the title overrides its own
        // position with align to TopCenter.
        MeasurePolicy measurePolicyI = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factoryFn2 = factory.getConstructor();
        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(modifierPadding);
        if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factoryFn2);
        } else {
            startRestartGroup.useNode();
        }
        androidx.compose.runtime.Composer composerH2 = o2_2.a(startRestartGroup);
        o2_2.c(composerH2, measurePolicyI, factory.getSetMeasurePolicy());
        o2_2.c(composerH2, currentCompositionLocalMap2, factory.getSetResolvedCompositionLocals());
        materializerOf2.invoke(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        BoxScope boxScopeInstance = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // Title text comes from getTitle and shows "" until the LiveData has a value; 20 sp and
        // FontWeight Medium go with it.
        String str = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getTitle(), "", startRestartGroup, 56).getValue();
        long jF = TextUnitKt.getSp(20);
        FontWeight bold = FontWeight.Companion.getMedium();
        o2.j_2.a_2 companion3 = o2.j_2.a;
        int center = companion3.a();
        // The click handler is a TitleClick bound to this view model, so a click calls showAlert.
        // This handler takes its own new MutableInteractionSource, not the remembered one kept for
        // the care-team row.
        u1_2.b(str, androidx.compose.foundation.a_2.c(boxScopeInstance.align(modifierCompanion, companion.getTopCenter()), androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new TitleClick(emergencyModeViewModel), 28, null), 0L, jF, null, bold, null, 0L, null, o2.j_2.g(center), 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680, 0, 130516);
        // Closes the title box in reverse order of opening: content group, node, layout group,
        // then the box group.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // Subtitle text comes from getSubtitle, "" until set, and is centered horizontally in the
        // column, with 24 sp passed as a later argument.
        String str2 = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getSubtitle(), "", startRestartGroup, 56).getValue();
        int center2 = companion3.a();
        long jF2 = TextUnitKt.getSp(24);
        float horizontalPadding = 28;
        u1_2.b(str2, columnScopeInstance.align(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(25)), companion.getCenterHorizontally()), 0L, 0L, null, null, null, 0L, null, o2.j_2.g(center2), jF2, 0, false, 0, 0, null, null, startRestartGroup, 0, 6, 129532);
        startRestartGroup.startReplaceableGroup(-831926903);
        // State is read through observeAsState, so a change in the LiveData recomposes this
        // function and re-evaluates every branch below.
        Object value = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue();
        EmergencyModeViewModel.EmergencyState emergencyState = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
        // The care-team row appears only in DEACTIVATED; in any other state its group is opened
        // and closed empty.
        if (value == emergencyState) {
            // The row's click handler is NotifyCareTeamToggle with the remembered interaction
            // source, so a tap anywhere on the row flips the flag.
            androidx.compose.ui.Modifier modifierRow = androidx.compose.foundation.a_2.c(columnScopeInstance.align(androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(horizontalPadding), 0.0F, p2.g_2.f(horizontalPadding), p2.g_2.f(smallPadding), 2, null), companion.getCenterHorizontally()), mutableInteractionSource, null, false, null, null, new NotifyCareTeamToggle(emergencyModeViewModel), 28, null);
            androidx.compose.ui.Alignment.Vertical centerVertically = companion.getCenterVertically();
            startRestartGroup.startReplaceableGroup(693286680);
            // Row children start at the start side and are centered vertically.
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factoryFn3 = factory.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materializerOf3 = LayoutKt.materializerOf(modifierRow);
            if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factoryFn3);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer composerH3 = o2_2.a(startRestartGroup);
            o2_2.c(composerH3, measurePolicyA, factory.getSetMeasurePolicy());
            o2_2.c(composerH3, currentCompositionLocalMap3, factory.getSetResolvedCompositionLocals());
            materializerOf3.invoke(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The checkbox shows TRUE until the LiveData has a value. A change comes back through
            // NotifyCareTeamChange, which writes the new value to getNotifyCareTeam and so
            // recomposes this read.
            Object notifyCareTeam = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, startRestartGroup, 56).getValue();
            CheckboxKt.Checkbox((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, null, startRestartGroup, 0, 60);
            // Label text comes from the emergency_mode_bottom_confirmation_checkbox string
            // resource.
            u1_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.emergency_mode_bottom_confirmation_checkbox, startRestartGroup, 0), androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 48, 0, 131068);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        // Closes the state group opened before the DEACTIVATED check, whichever way that check
        // went.
        startRestartGroup.endReplaceableGroup();
        float statusHeight = 75;
        // The status box keeps this modifier in every state, even when none of the three blocks
        // inside it shows.
        androidx.compose.ui.Modifier modifierHeight = columnScopeInstance.align(androidx.compose.foundation.layout.g_2.i(modifierCompanion, p2.g_2.f(statusHeight)), companion.getCenterHorizontally());
        startRestartGroup.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicyI2 = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factoryFn4 = factory.getConstructor();
        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materializerOf4 = LayoutKt.materializerOf(modifierHeight);
        if (!(startRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factoryFn4);
        } else {
            startRestartGroup.useNode();
        }
        androidx.compose.runtime.Composer composerH4 = o2_2.a(startRestartGroup);
        o2_2.c(composerH4, measurePolicyI2, factory.getSetMeasurePolicy());
        o2_2.c(composerH4, currentCompositionLocalMap4, factory.getSetResolvedCompositionLocals());
        materializerOf4.invoke(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-388830788);
        // Progress block for ACTIVATING and DEACTIVATING; getState is observed again for each
        // comparison, and every read goes to the same LiveData.
        if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
            // getProgress, 0 until set, is animated with animateFloatAsState using the progress
            // animation spec from ProgressIndicatorDefaults, so a jump eases across instead of
            // snapping. Example: progress moving from 0.2 to 0.6 passes through the values in
            // between.
            float fFloatValue = ((Number) androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(((Number) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getProgress(), 0.0F, startRestartGroup, 56).getValue()).floatValue(), androidx.compose.material3.ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec(), 0.0F, null, null, startRestartGroup, 0, 28).getValue()).floatValue();
            androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
            float indicatorPadding = 32;
            // The animated value and the emergency_mode_activated_background_color resource go to
            // t0_2.b, centered in the status box.
            androidx.compose.material3.t0_2.b(fFloatValue, boxScopeInstance.align(androidx.compose.foundation.layout.g_2.t(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.d_2.l(modifierFillWidth, p2.g_2.f(indicatorPadding), p2.g_2.f(zero), p2.g_2.f(indicatorPadding), p2.g_2.f(22)), h0.g_2.c(p2.g_2.f(20))), p2.g_2.f(10), p2.g_2.f(8)), companion.getCenter()), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.emergency_mode_activated_background_color, startRestartGroup, 0), 0L, 0, startRestartGroup, 0, 24);
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-388829726);
        // Error block for ACTIVATING_ERROR and DEACTIVATING_ERROR. These states do not overlap the
        // progress or slider sets, so at most one of the three blocks shows per pass.
        if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
            androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape = h0.g_2.c(p2.g_2.f(8));
            androidx.compose.ui.Modifier modifierHeight2 = androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null), p2.g_2.f(statusHeight));
            float buttonPadding = 32;
            androidx.compose.ui.Modifier modifierButton = boxScopeInstance.align(androidx.compose.foundation.layout.d_2.l(modifierHeight2, p2.g_2.f(buttonPadding), p2.g_2.f(zero), p2.g_2.f(buttonPadding), p2.g_2.f(22)), companion.getCenter());
            // A click runs RetryClick; the content is RetryButtonContent, wrapped by
            // composableLambda under key 527989305 with tracking on, matching its trace key.
            androidx.compose.material3.ButtonKt.Button(new RetryClick(emergencyModeViewModel), modifierButton, false, roundedCornerShape, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, 527989305, true, new RetryButtonContent(emergencyModeViewModel)), startRestartGroup, 805306368, 500);
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-831923728);
        // Slider block for DEACTIVATED and ACTIVATED; which view is built depends on getActive,
        // not on the state.
        if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == emergencyState || androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
            androidx.compose.ui.Modifier modifierSlider;
            kotlin.jvm.functions.Function1 function1;
            // getActive reads FALSE until set. True picks ActiveSliderFactory, which also restores
            // the triggered look when the state is ACTIVATED.
            if (androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getActive(), Boolean.FALSE, startRestartGroup, 56).getValue()) {
                // Each branch opens its own replaceable group with a distinct key, and the single
                // endReplaceableGroup after AndroidView closes whichever one was opened.
                startRestartGroup.startReplaceableGroup(-388828565);
                androidx.compose.ui.Modifier modifierFillHeight = androidx.compose.foundation.layout.g_2.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = androidx.compose.foundation.layout.d_2.m(modifierFillHeight, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                function1 = new ActiveSliderFactory(emergencyModeViewModel);
            } else {
                startRestartGroup.startReplaceableGroup(-388827029);
                androidx.compose.ui.Modifier modifierFillHeight = androidx.compose.foundation.layout.g_2.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = androidx.compose.foundation.layout.d_2.m(modifierFillHeight, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                function1 = new InactiveSliderFactory(emergencyModeViewModel);
            }
            // AndroidView calls the factory when it creates the view, so the branch choice and the
            // ACTIVATED check take effect at creation time.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(function1, modifierSlider, null, null, null, startRestartGroup, 48, 28);
            startRestartGroup.endReplaceableGroup();
        }
        // Closes the slider state group, then the status box's content group, node and two layout
        // groups.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // Device id text comes from getDeviceId, "" until set, centered horizontally, with 14 sp
        // and 20 sp among its arguments.
        u1_2.b((String) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getDeviceId(), "", startRestartGroup, 56).getValue(), columnScopeInstance.align(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(22)), companion.getCenterHorizontally()), 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, o2.j_2.g(companion3.a()), TextUnitKt.getSp(20), 0, false, 0, 0, null, null, startRestartGroup, 3072, 6, 129524);
        // Closes the outer column in the same reverse order; after this only the restart group is
        // still open.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this pass needs a restart. Otherwise
        // RecomposeBlock is registered so the runtime can re-run this function alone with the same
        // view model and flags.
        ScopeUpdateScope recomposeScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateScope(new RecomposeBlock(emergencyModeViewModel, changed));
        }
    }
}
