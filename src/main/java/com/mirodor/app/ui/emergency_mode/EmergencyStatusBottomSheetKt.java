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
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.CardKt;
import androidx.compose.material.CheckboxDefaults;
import androidx.compose.material.CheckboxKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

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

import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorDefaults;
import androidx.compose.material.ProgressIndicatorKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

public final class EmergencyStatusBottomSheetKt {

    public static final void EmergencyStatusBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, Composer composer, final int changed) {
        Composer restartComposer = composer.i(-776988338);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-776988338, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet (EmergencyStatusBottomSheet.kt:44)");
        }
        // Each y call in this function is matched by a later P call in nested order. Adding or
        // removing one without its partner unbalances everything after it.
        restartComposer.y(-492369756);
        // The interaction source is created only on the first pass, when nothing is stored yet.
        // Later passes reuse the same instance, so the notify row's click handling keeps one
        // interaction source across recompositions.
        Object remembered = restartComposer.z();
        if (remembered == Composer.a.a()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            restartComposer.s(remembered);
        }
        restartComposer.P();
        final MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        final float zeroCorner = Dp.f(0);
        final float roundCorner = Dp.f(20);
        // The first two corners get a radius of 20 and the last two get 0, so only one edge of the
        // sheet is rounded.
        RoundedCornerShape shape = new RoundedCornerShape(CornerSizeKt.CornerSize(roundCorner), CornerSizeKt.CornerSize(roundCorner), CornerSizeKt.CornerSize(zeroCorner), CornerSizeKt.CornerSize(zeroCorner));
        long backgroundColor = MaterialTheme.a.a(restartComposer, MaterialTheme.b).n();

        final class SheetContent extends Lambda implements Function2 {

            SheetContent() {
                super(2);
            }

            public final void invoke(Composer sheetComposer, int changedFlags) {
                // This skips the whole body when the flags and the composer both allow reuse; the
                // layout below is then not rebuilt.
                if ((changedFlags & 0xb) == 2 && sheetComposer.j()) {
                    sheetComposer.J();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1565736267, changedFlags, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous> (EmergencyStatusBottomSheet.kt:57)");
                    }
                    sheetComposer.y(-483455358);
                    Modifier.Companion companion = Modifier.c0_3;
                    Arrangement arrangement = Arrangement.a;
                    Arrangement.Vertical verticalArrangement = arrangement.g();
                    Alignment.Companion alignment = Alignment.a;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.k(), sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    CompositionLocalMap columnLocals = sheetComposer.p();
                    ComposeUiNode.Companion node = ComposeUiNode.p0;
                    Function0<ComposeUiNode> columnFactory = node.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(companion);
                    if (!(sheetComposer.k() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(columnFactory);
                    } else {
                        sheetComposer.r();
                    }
                    Composer columnUpdater = Updater.a(sheetComposer);
                    Updater.c(columnUpdater, columnPolicy, node.d());
                    Updater.c(columnUpdater, columnLocals, node.f());
                    columnContent.C0(SkippableUpdater.a(SkippableUpdater.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    ColumnScope columnScope = ColumnScopeInstance.a;
                    Painter indicator = PainterResources_androidKt.painterResource(com.mirodor.app.R.drawable.ic_menu_indicator, sheetComposer, 0);
                    MaterialTheme theme = MaterialTheme.a;
                    int themeChanged = MaterialTheme.b;
                    long indicatorColor = theme.a(sheetComposer, themeChanged).i();
                    IconKt.a(indicator, null, PaddingKt.m(columnScope.c(companion, alignment.g()), 0.0F, Dp.f(12), 0.0F, 0.0F, 13, null), indicatorColor, sheetComposer, 56, 0);
                    float zero = 0;
                    float titleStart = Dp.f(zero);
                    float titleTop = Dp.f(3);
                    float titleEnd = Dp.f(zero);
                    float bottomPadding = 16;
                    // The title box fills the width, with 3 above, 16 below and no side inset.
                    Modifier titleBoxModifier = SizeKt.h(PaddingKt.l(companion, titleStart, titleTop, titleEnd, Dp.f(bottomPadding)), 0.0F, 1, null);
                    sheetComposer.y(733328855);
                    MeasurePolicy titleBoxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    CompositionLocalMap titleBoxLocals = sheetComposer.p();
                    Function0<ComposeUiNode> titleBoxFactory = node.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> titleBoxContent = LayoutKt.materializerOf(titleBoxModifier);
                    if (!(sheetComposer.k() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(titleBoxFactory);
                    } else {
                        sheetComposer.r();
                    }
                    Composer titleBoxUpdater = Updater.a(sheetComposer);
                    Updater.c(titleBoxUpdater, titleBoxPolicy, node.d());
                    Updater.c(titleBoxUpdater, titleBoxLocals, node.f());
                    titleBoxContent.C0(SkippableUpdater.a(SkippableUpdater.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    BoxScope boxScope = BoxScopeInstance.a;
                    // The title shows the device id, or "" until one is available. Tapping it
                    // calls showAlert.
                    String title = (String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getDeviceId(), "", sheetComposer, 56).getValue();
                    long titleFontSize = TextUnitKt.getSp(20);
                    FontWeight titleFontWeight = FontWeight.c.c();
                    TextAlign.Companion textAlign = TextAlign.b;
                    int titleAlign = textAlign.a();
                    long titleColor = theme.a(sheetComposer, themeChanged).i();
                    TextKt.b(title, ClickableKt.c(boxScope.b(companion, alignment.e()), InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new ShowAlertAction(emergencyModeViewModel), 28, null), titleColor, titleFontSize, null, titleFontWeight, null, 0L, null, TextAlign.g(titleAlign), 0L, 0, false, 0, 0, null, null, sheetComposer, 199680, 0, 130512);
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    String subtitle = (String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getSubtitle(), "", sheetComposer, 56).getValue();
                    int subtitleAlign = textAlign.a();
                    long subtitleLineHeight = TextUnitKt.getSp(24);
                    float textPadding = 28;
                    // The subtitle is inset 28 at each side and 25 below, with a line height of
                    // 24, and shows "" until it is set.
                    TextKt.b(subtitle, columnScope.c(PaddingKt.l(companion, Dp.f(textPadding), Dp.f(zero), Dp.f(textPadding), Dp.f(25)), alignment.g()), theme.a(sheetComposer, themeChanged).i(), 0L, null, null, null, 0L, null, TextAlign.g(subtitleAlign), subtitleLineHeight, 0, false, 0, 0, null, null, sheetComposer, 0, 6, 129528);
                    sheetComposer.y(-1687286790);
                    Object state = LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue();
                    EmergencyModeViewModel.EmergencyState deactivated = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
                    // The notify-care-team row appears only in DEACTIVATED. Once activation
                    // starts, the choice can no longer be changed from this sheet.
                    if (state == deactivated) {
                        Modifier rowModifier = ClickableKt.c(columnScope.c(PaddingKt.m(companion, Dp.f(textPadding), 0.0F, Dp.f(textPadding), Dp.f(bottomPadding), 2, null), alignment.g()), interactionSource, null, false, null, null, new ToggleNotifyCareTeamAction(emergencyModeViewModel), 28, null);
                        Alignment.Vertical rowAlignment = alignment.i();
                        sheetComposer.y(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.f(), rowAlignment, sheetComposer, 48);
                        sheetComposer.y(-1323940314);
                        CompositionLocalMap rowLocals = sheetComposer.p();
                        Function0<ComposeUiNode> rowFactory = node.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(sheetComposer.k() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        sheetComposer.E();
                        if (sheetComposer.g()) {
                            sheetComposer.H(rowFactory);
                        } else {
                            sheetComposer.r();
                        }
                        Composer rowUpdater = Updater.a(sheetComposer);
                        Updater.c(rowUpdater, rowPolicy, node.d());
                        Updater.c(rowUpdater, rowLocals, node.f());
                        rowContent.C0(SkippableUpdater.a(SkippableUpdater.b(sheetComposer)), sheetComposer, 0);
                        sheetComposer.y(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.a;
                        // TRUE is only a display default while the holder is empty.
                        // ToggleNotifyCareTeamAction reads the holder itself and does not see this
                        // default.
                        Object notifyCareTeam = LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, sheetComposer, 56).getValue();
                        // A checkbox change stores the new value directly, while a tap on the row
                        // toggles the stored value. Both paths write to the same holder.
                        CheckboxKt.Checkbox((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, CheckboxDefaults.a.a(theme.a(sheetComposer, themeChanged).j(), 0L, 0L, 0L, 0L, sheetComposer, CheckboxDefaults.b << 15, 30), sheetComposer, 0, 28);
                        TextKt.b(StringResources_androidKt.stringResource(com.mirodor.app.R.string.emergency_slider_notify_care_team, sheetComposer, 0), PaddingKt.m(companion, Dp.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sheetComposer, 48, 0, 131068);
                        sheetComposer.P();
                        sheetComposer.t();
                        sheetComposer.P();
                        sheetComposer.P();
                    }
                    sheetComposer.P();
                    // The error button also uses this height. Switching between the progress bar,
                    // the error button and the slider therefore does not change the height of the
                    // sheet.
                    float sliderHeight = 75;
                    Modifier sliderBoxModifier = columnScope.c(SizeKt.i(companion, Dp.f(sliderHeight)), alignment.g());
                    sheetComposer.y(733328855);
                    MeasurePolicy sliderBoxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    CompositionLocalMap sliderBoxLocals = sheetComposer.p();
                    Function0<ComposeUiNode> sliderBoxFactory = node.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> sliderBoxContent = LayoutKt.materializerOf(sliderBoxModifier);
                    if (!(sheetComposer.k() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(sliderBoxFactory);
                    } else {
                        sheetComposer.r();
                    }
                    Composer sliderBoxUpdater = Updater.a(sheetComposer);
                    Updater.c(sliderBoxUpdater, sliderBoxPolicy, node.d());
                    Updater.c(sliderBoxUpdater, sliderBoxLocals, node.f());
                    sliderBoxContent.C0(SkippableUpdater.a(SkippableUpdater.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    // The three state tests below check values that cannot overlap, so at most one
                    // of the progress bar, the error button and the slider fills this 75-tall box.
                    // Any state other than those six leaves the box empty, though it keeps its
                    // height.
                    sheetComposer.y(155533378);
                    // Progress bar while the state is changing
                    if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
                        // Progress reads as 0 until the view model supplies a value.
                        float progress = ((Number) AnimateAsStateKt.animateFloatAsState(((Number) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getProgress(), 0.0F, sheetComposer, 56).getValue()).floatValue(), ProgressIndicatorDefaults.a.a(), 0.0F, null, null, sheetComposer, 0, 28).getValue()).floatValue();
                        Modifier progressModifier = SizeKt.h(companion, 0.0F, 1, null);
                        float progressPadding = 32;
                        ProgressIndicatorKt.g(progress, boxScope.b(SizeKt.t(ClipKt.clip(PaddingKt.l(progressModifier, Dp.f(progressPadding), Dp.f(zero), Dp.f(progressPadding), Dp.f(22)), RoundedCornerShapeKt.c(Dp.f(20))), Dp.f(10), Dp.f(8)), alignment.e()), ColorResources_androidKt.colorResource(com.mirodor.app.R.color.emergency_mode_activated_background_color, sheetComposer, 0), 0L, 0, sheetComposer, 0, 24);
                    }
                    sheetComposer.P();
                    sheetComposer.y(155534514);
                    // Error button when the state change failed
                    if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
                        RoundedCornerShape buttonShape = RoundedCornerShapeKt.c(Dp.f(8));
                        Modifier buttonSize = SizeKt.i(SizeKt.h(companion, 0.0F, 1, null), Dp.f(sliderHeight));
                        float buttonPadding = 32;
                        // The button fills the width, is 75 tall, and is inset 32 at each side and
                        // 22 below. These are the same insets the progress bar uses, so it sits in
                        // the same place.
                        Modifier buttonModifier = boxScope.b(PaddingKt.l(buttonSize, Dp.f(buttonPadding), Dp.f(zero), Dp.f(buttonPadding), Dp.f(22)), alignment.e());
                        ButtonKt.Button(new ErrorButtonAction(emergencyModeViewModel), buttonModifier, false, null, null, buttonShape, null, null, null, (Function3) ComposableLambdaKt.composableLambda(sheetComposer, 451657654, true, new ErrorButtonContent(emergencyModeViewModel)), sheetComposer, 805306368, 476);
                    }
                    sheetComposer.P();
                    sheetComposer.y(-1687283330);
                    // Slider when the state is settled
                    if (LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == deactivated || LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                        Modifier sliderModifier;
                        Function1 sliderFactory;
                        // Both branches build the same modifier: full size, inset 48 at start and
                        // end. Only the factory differs, so change the two branches together or
                        // the restored slider will be laid out differently.
                        if ((Boolean) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getRestoreSliderState(), Boolean.FALSE, sheetComposer, 56).getValue()) {
                            sheetComposer.y(155535751);
                            Modifier sliderSize = SizeKt.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            // This insets the slider 48 at start and end; it sets no top or bottom
                            // inset.
                            sliderModifier = PaddingKt.m(sliderSize, Dp.f(sliderPadding), 0.0F, Dp.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new RestoredSliderFactory(emergencyModeViewModel);
                        } else {
                            sheetComposer.y(155537408);
                            Modifier sliderSize = SizeKt.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            sliderModifier = PaddingKt.m(sliderSize, Dp.f(sliderPadding), 0.0F, Dp.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new SliderFactory(emergencyModeViewModel);
                        }
                        AndroidView_androidKt.AndroidView(sliderFactory, sliderModifier, null, null, null, sheetComposer, 48, 28);
                        sheetComposer.P();
                    }
                    sheetComposer.P();
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    // The text under the slider box shows "" until set. It uses the same 28 side
                    // inset as the subtitle, with 22 below.
                    String buttonText = (String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getButtonText(), "", sheetComposer, 56).getValue();
                    Modifier buttonTextModifier = columnScope.c(PaddingKt.l(companion, Dp.f(textPadding), Dp.f(zero), Dp.f(textPadding), Dp.f(22)), alignment.g());
                    long buttonTextFontSize = TextUnitKt.getSp(14);
                    int buttonTextAlign = textAlign.a();
                    long buttonTextLineHeight = TextUnitKt.getSp(20);
                    TextKt.b(buttonText, buttonTextModifier, theme.a(sheetComposer, themeChanged).i(), buttonTextFontSize, null, null, null, 0L, null, TextAlign.g(buttonTextAlign), buttonTextLineHeight, 0, false, 0, 0, null, null, sheetComposer, 3072, 6, 129520);
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            /**
             * This generic entry casts its raw arguments and forwards them, so the second argument
             * must be a Number.
             */
            @Override
            public Object invoke(Object object, Object object2) {
                invoke((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            }
        }

        // The sheet gets the rounded shape and the theme background. 245 is passed as a size on
        // the outer modifier.
        CardKt.a(SizeKt.b(Modifier.c0_3, 0.0F, Dp.f(245), 1, null), shape, backgroundColor, 0L, null, 0.0F, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1565736267, true, new SheetContent()), restartComposer, 1572870, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When l returns null, no restart lambda is registered. Otherwise, Restart calls this
        // function again with the same view model.
        ScopeUpdateScope scope = restartComposer.l();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {

                Restart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i) {
                    // changed is passed with its lowest bit set, not as received.
                    EmergencyStatusBottomSheet(emergencyModeViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * This is the click handler for the title; it only forwards to showAlert.
     */
    private static final class ShowAlertAction extends Lambda implements Function0 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ShowAlertAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        public final void onClick() {
            emergencyModeViewModel.showAlert();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    private static final class ToggleNotifyCareTeamAction extends Lambda implements Function0 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ToggleNotifyCareTeamAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        public final void onClick() {
            // This assumes the holder already has a value. If current is null, the Boolean cast
            // throws a NullPointerException. A row tap flips whatever value was last stored,
            // including one the checkbox wrote through NotifyCareTeamChange.
            MutableLiveData<Boolean> notifyCareTeam = emergencyModeViewModel.getNotifyCareTeam();
            Object current = emergencyModeViewModel.getNotifyCareTeam().f();
            notifyCareTeam.o(!(Boolean) current);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    private static final class NotifyCareTeamChange extends Lambda implements Function1 {

        final EmergencyModeViewModel emergencyModeViewModel;

        NotifyCareTeamChange(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        public final void onCheckedChange(boolean checked) {
            emergencyModeViewModel.getNotifyCareTeam().o(checked);
        }

        @Override
        public Object invoke(Object object) {
            onCheckedChange((Boolean) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * This button is composed only in ACTIVATING_ERROR and DEACTIVATING_ERROR, so a click reaches
     * onErrorButtonClicked only from those states.
     */
    private static final class ErrorButtonAction extends Lambda implements Function0 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ErrorButtonAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        public final void onClick() {
            emergencyModeViewModel.onErrorButtonClicked();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    /**
     * The button label comes from getErrorButtonText at size 16 and shows "" until set.
     */
    private static final class ErrorButtonContent extends Lambda implements Function3 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ErrorButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            super(3);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public Object C0(Object object, Object object2, Object object3) {
            invoke((RowScope) object, (Composer) object2, ((Number) object3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope $this$Button, Composer composer, int changed) {
            if ((changed & 0x51) == 16 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(451657654, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusBottomSheet.kt:161)");
                }
                TextKt.b((String) LiveDataAdapterKt.observeAsState(emergencyModeViewModel.getErrorButtonText(), "", composer, 56).getValue(), null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    /**
     * This listener forwards the same way as SliderListener. Slide start and cancel are ignored;
     * only completed slides, in either direction, reach the view model.
     */
    public static final class RestoredSliderListener implements SwipeToSOSView.Listener {

        final EmergencyModeViewModel emergencyModeViewModel;

        RestoredSliderListener(EmergencyModeViewModel emergencyModeViewModel) {
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public void onSlideStarted() {}

        @Override
        public void onSlideCancelled() {}

        @Override
        public void onSlideCompleted() {
            emergencyModeViewModel.onSlideCompleted();
        }

        @Override
        public void onReverseSlideCompleted() {
            emergencyModeViewModel.onReverseSlideCompleted();
        }
    }

    // Creates the slider already at its end and reversed when emergency mode is activated
    private static final class RestoredSliderFactory extends Lambda<SwipeToSOSView>
            implements Function1<Context, SwipeToSOSView> {

        final EmergencyModeViewModel emergencyModeViewModel;

        RestoredSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            SwipeToSOSView slider = new SwipeToSOSView(context, null, 0, 6, null);
            EmergencyModeViewModel model = emergencyModeViewModel;
            // The state is read only once, when the view is built. Later state changes do not move
            // a slider this factory already returned, so only a newly created view picks up the
            // end position and the reversed direction.
            if (model.getState().f() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                slider.moveToEnd();
                slider.setReversed(true);
            }
            slider.setListener(new RestoredSliderListener(model));
            return slider;
        }
    }

    public static final class SliderListener implements SwipeToSOSView.Listener {

        final EmergencyModeViewModel emergencyModeViewModel;

        SliderListener(EmergencyModeViewModel emergencyModeViewModel) {
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public void onSlideStarted() {}

        @Override
        public void onSlideCancelled() {}

        @Override
        public void onSlideCompleted() {
            emergencyModeViewModel.onSlideCompleted();
        }

        @Override
        public void onReverseSlideCompleted() {
            emergencyModeViewModel.onReverseSlideCompleted();
        }
    }

    /**
     * Unlike RestoredSliderFactory, this always starts the slider at its default position,
     * whatever the current state is.
     */
    private static final class SliderFactory extends Lambda<SwipeToSOSView>
            implements Function1<Context, SwipeToSOSView> {

        final EmergencyModeViewModel emergencyModeViewModel;

        SliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            SwipeToSOSView slider = new SwipeToSOSView(context, null, 0, 6, null);
            EmergencyModeViewModel model = emergencyModeViewModel;
            slider.setListener(new SliderListener(model));
            return slider;
        }
    }
}
