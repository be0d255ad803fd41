package com.mirodor.app.ui.emergency_mode;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Emergency mode bottom sheet. The column shows title, subtitle, a care-team row only when
 * DEACTIVATED, a fixed-height status box and the device tag, in that order.
 */
public final class EmergencyStatusOneMapBottomSheetKt {

    // Title click: shows the alert
    static final class TitleClick extends Lambda implements Function0 {
        final EmergencyModeViewModel model;

        TitleClick(EmergencyModeViewModel emergencyModeViewModel) {
            // Each function class passes its superclass the number of arguments its invoke takes:
            // 0 here, and 1, 2 or 3 in the classes below.
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void onClick() {
            this.model.showAlert();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    // Row click: flips the "notify care team" flag
    public static final class NotifyCareTeamToggle extends Lambda implements Function0 {
        final EmergencyModeViewModel model;

        NotifyCareTeamToggle(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void toggle() {
            MutableLiveData<Boolean> notifyCareTeam = this.model.getNotifyCareTeam();
            // The current value must be non-null. Unboxing a null throws before any new value is
            // written.
            Object value = this.model.getNotifyCareTeam().f();
            Intrinsics.checkNotNull(value);
            notifyCareTeam.o(Boolean.valueOf(!((Boolean) value).booleanValue()));
        }

        @Override
        public Object invoke() {
            toggle();
            return Unit.INSTANCE;
        }
    }

    // Switch change: stores the new "notify care team" value
    static final class NotifyCareTeamChange extends Lambda implements Function1 {
        final EmergencyModeViewModel model;

        NotifyCareTeamChange(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        public final void onCheckedChange(boolean checked) {
            this.model.getNotifyCareTeam().o(Boolean.valueOf(checked));
        }

        @Override
        public Object invoke(Object obj) {
            // A null argument throws at unboxing, before the view model is touched.
            onCheckedChange((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    // Error button click: retries the failed action
    static final class RetryClick extends Lambda implements Function0 {
        final EmergencyModeViewModel model;

        RetryClick(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void onClick() {
            this.model.retryFailedAction();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    // Content of the error button
    static final class RetryButtonContent extends Lambda implements Function3 {
        final EmergencyModeViewModel model;

        RetryButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            super(3);
            this.model = emergencyModeViewModel;
        }

        @Override
        public Object C0(Object obj, Object obj2, Object obj3) {
            content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void content(RowScope buttonScope, Composer composer2, int i6) {
            Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
            // When this holds, the call returns after J() without drawing the label.
            if ((i6 & 81) == 16 && composer2.j()) {
                composer2.J();
                return;
            }
            // The trace start and end share the same K() guard, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(527989305, i6, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusOneMapBottomSheet.kt:125)");
            }
            // The label comes from getButtonText and is drawn with 16 as its size argument.
            TextKt.b((String) LiveDataAdapterKt.observeAsState(this.model.getButtonText(), "", composer2, 56).getValue(), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    // Creates the slider while emergency mode is active; restores the triggered state when already activated
    static final class ActiveSliderFactory extends Lambda<SwipeToSOSView> implements Function1<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        ActiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SwipeToSOSView swipeToSOSView = new SwipeToSOSView(context, null, 0, 6, null);
            // The state is read only when the view is built. If the model is ACTIVATED at that
            // moment, the slider starts triggered and reversed.
            if (this.model.getState().f() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                swipeToSOSView.triggerSos();
                swipeToSOSView.setReversed(true);
            }
            // The listener is attached after triggerSos, so no callback from triggerSos can reach
            // this model.
            swipeToSOSView.setListener(new EmergencySliderEventListener(this.model));
            return swipeToSOSView;
        }
    }

    // Creates the slider while emergency mode is not active
    static final class InactiveSliderFactory extends Lambda<SwipeToSOSView> implements Function1<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        InactiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SwipeToSOSView swipeToSOSView = new SwipeToSOSView(context, null, 0, 6, null);
            // Unlike ActiveSliderFactory, this factory never calls triggerSos, even when the state
            // is ACTIVATED.
            swipeToSOSView.setListener(new EmergencySliderEventListenerAlt(this.model));
            return swipeToSOSView;
        }
    }

    // Recomposes the bottom sheet
    static final class RecomposeBlock extends Lambda implements Function2 {
        final EmergencyModeViewModel model;
        final int changed;

        RecomposeBlock(EmergencyModeViewModel emergencyModeViewModel, int changed) {
            super(2);
            this.model = emergencyModeViewModel;
            this.changed = changed;
        }

        public final void content(Composer composer2, int i6) {
            // Re-enters this composable with the same model and with bit 0 of changed set; for
            // example, 4 becomes 5.
            EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(this.model, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final void EmergencyStatusOneMapBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(emergencyModeViewModel, "viewModel");
        Composer startRestartGroup = composer.i(528697358);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(528697358, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet (EmergencyStatusOneMapBottomSheet.kt:27)");
        }
        // A new interaction source is created only when z() returns r0.k_2.a.a(). Otherwise the
        // stored one is reused, so the care-team row keeps one source across passes.
        startRestartGroup.y(-492369756);
        Object rememberedValue = startRestartGroup.z();
        if (rememberedValue == Composer.a.a()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            startRestartGroup.s(rememberedValue);
        }
        startRestartGroup.P();
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedValue;
        Modifier.Companion modifierCompanion = Modifier.c0_3;
        Modifier modifierColumn = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.b(modifierCompanion, 0.0F, Dp.f(245), 1, null));
        // Each layout node below opens y, y, E, y and closes P, t, P, P, in reverse order. Keep
        // these calls balanced when adding or removing a node.
        startRestartGroup.y(-483455358);
        Arrangement arrangement = Arrangement.a;
        Arrangement.Vertical verticalArrangement = arrangement.g();
        Alignment.Companion companion = Alignment.a;
        MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.k(), startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.p();
        ComposeUiNode.Companion factory = ComposeUiNode.p0;
        Function0<ComposeUiNode> factoryFn = factory.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifierColumn);
        if (!(startRestartGroup.k() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn);
        } else {
            startRestartGroup.r();
        }
        Composer composerH = Updater.a(startRestartGroup);
        Updater.c(composerH, measurePolicyColumn, factory.d());
        Updater.c(composerH, currentCompositionLocalMap, factory.f());
        materializerOf.C0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        ColumnScope columnScopeInstance = ColumnScopeInstance.a;
        float zero = 0;
        float smallPadding = 16;
        Modifier modifierPadding = SizeKt.h(PaddingKt.l(modifierCompanion, Dp.f(zero), Dp.f(3), Dp.f(zero), Dp.f(smallPadding)), 0.0F, 1, null);
        startRestartGroup.y(733328855);
        MeasurePolicy measurePolicyI = BoxKt.rememberBoxMeasurePolicy(companion.o(), false, startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.p();
        Function0<ComposeUiNode> factoryFn2 = factory.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(modifierPadding);
        if (!(startRestartGroup.k() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn2);
        } else {
            startRestartGroup.r();
        }
        Composer composerH2 = Updater.a(startRestartGroup);
        Updater.c(composerH2, measurePolicyI, factory.d());
        Updater.c(composerH2, currentCompositionLocalMap2, factory.f());
        materializerOf2.C0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        BoxScope boxScopeInstance = BoxScopeInstance.a;
        String str = (String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getTitle(), "", startRestartGroup, 56).getValue();
        long jF = TextUnitKt.getSp(20);
        FontWeight bold = FontWeight.c.c();
        TextAlign.Companion companion3 = TextAlign.b;
        int center = companion3.a();
        // Clicking the title calls showAlert. Its interaction source is created in place rather
        // than taken from the remembered one.
        TextKt.b(str, ClickableKt.c(boxScopeInstance.b(modifierCompanion, companion.m()), InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new TitleClick(emergencyModeViewModel), 28, null), 0L, jF, null, bold, null, 0L, null, TextAlign.g(center), 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680, 0, 130516);
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        String str2 = (String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getSubtitle(), "", startRestartGroup, 56).getValue();
        int center2 = companion3.a();
        long jF2 = TextUnitKt.getSp(24);
        float horizontalPadding = 28;
        TextKt.b(str2, columnScopeInstance.c(PaddingKt.l(modifierCompanion, Dp.f(horizontalPadding), Dp.f(zero), Dp.f(horizontalPadding), Dp.f(25)), companion.g()), 0L, 0L, null, null, null, 0L, null, TextAlign.g(center2), jF2, 0, false, 0, 0, null, null, startRestartGroup, 0, 6, 129532);
        // This group wraps the conditional row, so the group structure is the same whether or not
        // the row is drawn. It closes right after the if.
        startRestartGroup.y(-831926903);
        Object value = LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue();
        EmergencyModeViewModel.EmergencyState emergencyState = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
        // The care-team row is drawn only while the state is DEACTIVATED.
        if (value == emergencyState) {
            // Tapping anywhere in the row flips the flag. The checkbox sets it from its own change
            // callback.
            Modifier modifierRow = ClickableKt.c(columnScopeInstance.c(PaddingKt.m(modifierCompanion, Dp.f(horizontalPadding), 0.0F, Dp.f(horizontalPadding), Dp.f(smallPadding), 2, null), companion.g()), mutableInteractionSource, null, false, null, null, new NotifyCareTeamToggle(emergencyModeViewModel), 28, null);
            Alignment.Vertical centerVertically = companion.i();
            startRestartGroup.y(693286680);
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(arrangement.f(), centerVertically, startRestartGroup, 48);
            startRestartGroup.y(-1323940314);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.p();
            Function0<ComposeUiNode> factoryFn3 = factory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf3 = LayoutKt.materializerOf(modifierRow);
            if (!(startRestartGroup.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.E();
            if (startRestartGroup.g()) {
                startRestartGroup.H(factoryFn3);
            } else {
                startRestartGroup.r();
            }
            Composer composerH3 = Updater.a(startRestartGroup);
            Updater.c(composerH3, measurePolicyA, factory.d());
            Updater.c(composerH3, currentCompositionLocalMap3, factory.f());
            materializerOf3.C0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.y(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            // Boolean.TRUE is passed alongside the live value here. The row toggle reads the value
            // directly and needs it non-null.
            Object notifyCareTeam = LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, startRestartGroup, 56).getValue();
            CheckboxKt.Checkbox((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, null, startRestartGroup, 0, 60);
            TextKt.b(StringResources_androidKt.stringResource(R.string.emergency_mode_bottom_confirmation_checkbox, startRestartGroup, 0), PaddingKt.m(modifierCompanion, Dp.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 48, 0, 131068);
            startRestartGroup.P();
            startRestartGroup.t();
            startRestartGroup.P();
            startRestartGroup.P();
        }
        startRestartGroup.P();
        // statusHeight is used both for this box and for the retry button inside it.
        float statusHeight = 75;
        Modifier modifierHeight = columnScopeInstance.c(SizeKt.i(modifierCompanion, Dp.f(statusHeight)), companion.g());
        startRestartGroup.y(733328855);
        MeasurePolicy measurePolicyI2 = BoxKt.rememberBoxMeasurePolicy(companion.o(), false, startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.p();
        Function0<ComposeUiNode> factoryFn4 = factory.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf4 = LayoutKt.materializerOf(modifierHeight);
        if (!(startRestartGroup.k() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn4);
        } else {
            startRestartGroup.r();
        }
        Composer composerH4 = Updater.a(startRestartGroup);
        Updater.c(composerH4, measurePolicyI2, factory.d());
        Updater.c(composerH4, currentCompositionLocalMap4, factory.f());
        materializerOf4.C0(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        // The three state checks below cover disjoint states, so at most one of progress bar,
        // retry button and slider is drawn in this box.
        startRestartGroup.y(-388830788);
        // Progress is drawn only during ACTIVATING or DEACTIVATING.
        if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
            float fFloatValue = ((Number) AnimateAsStateKt.animateFloatAsState(((Number) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getProgress(), 0.0F, startRestartGroup, 56).getValue()).floatValue(), ProgressIndicatorDefaults.a.h(), 0.0F, null, null, startRestartGroup, 0, 28).getValue()).floatValue();
            Modifier modifierFillWidth = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            float indicatorPadding = 32;
            ProgressIndicatorKt.b(fFloatValue, boxScopeInstance.b(SizeKt.t(ClipKt.clip(PaddingKt.l(modifierFillWidth, Dp.f(indicatorPadding), Dp.f(zero), Dp.f(indicatorPadding), Dp.f(22)), RoundedCornerShapeKt.c(Dp.f(20))), Dp.f(10), Dp.f(8)), companion.e()), ColorResources_androidKt.colorResource(R.color.emergency_mode_activated_background_color, startRestartGroup, 0), 0L, 0, startRestartGroup, 0, 24);
        }
        startRestartGroup.P();
        startRestartGroup.y(-388829726);
        // Either error state shows a retry button that calls retryFailedAction.
        if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.c(Dp.f(8));
            Modifier modifierHeight2 = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), Dp.f(statusHeight));
            float buttonPadding = 32;
            Modifier modifierButton = boxScopeInstance.b(PaddingKt.l(modifierHeight2, Dp.f(buttonPadding), Dp.f(zero), Dp.f(buttonPadding), Dp.f(22)), companion.e());
            ButtonKt.Button(new RetryClick(emergencyModeViewModel), modifierButton, false, roundedCornerShape, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 527989305, true, new RetryButtonContent(emergencyModeViewModel)), startRestartGroup, 805306368, 500);
        }
        startRestartGroup.P();
        startRestartGroup.y(-831923728);
        // The slider is drawn only in DEACTIVATED or ACTIVATED.
        if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == emergencyState || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
            Modifier modifierSlider;
            Function1 function1;
            // getActive picks the factory, with FALSE passed alongside. The triggered look is
            // restored only when getActive is true and the state is also ACTIVATED.
            if ((Boolean) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getActive(), Boolean.FALSE, startRestartGroup, 56).getValue()) {
                // Each branch opens a group with its own key. The single P after the view call
                // closes whichever group was opened.
                startRestartGroup.y(-388828565);
                Modifier modifierFillHeight = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = PaddingKt.m(modifierFillHeight, Dp.f(sliderPadding), 0.0F, Dp.f(sliderPadding), 0.0F, 10, null);
                function1 = new ActiveSliderFactory(emergencyModeViewModel);
            } else {
                startRestartGroup.y(-388827029);
                Modifier modifierFillHeight = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = PaddingKt.m(modifierFillHeight, Dp.f(sliderPadding), 0.0F, Dp.f(sliderPadding), 0.0F, 10, null);
                function1 = new InactiveSliderFactory(emergencyModeViewModel);
            }
            AndroidView_androidKt.AndroidView(function1, modifierSlider, null, null, null, startRestartGroup, 48, 28);
            startRestartGroup.P();
        }
        startRestartGroup.P();
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        // The device tag is drawn last, below the status box.
        TextKt.b((String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getDeviceTag(), "", startRestartGroup, 56).getValue(), columnScopeInstance.c(PaddingKt.l(modifierCompanion, Dp.f(horizontalPadding), Dp.f(zero), Dp.f(horizontalPadding), Dp.f(22)), companion.g()), 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, TextAlign.g(companion3.a()), TextUnitKt.getSp(20), 0, false, 0, 0, null, null, startRestartGroup, 3072, 6, 129524);
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // l() may return null. The restart block is registered only when it returns a value.
        ScopeUpdateScope recomposeScopeEndRestartGroup = startRestartGroup.l();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.a(new RecomposeBlock(emergencyModeViewModel, changed));
        }
    }
}
