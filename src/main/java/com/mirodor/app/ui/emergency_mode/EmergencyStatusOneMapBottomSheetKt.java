package com.mirodor.app.ui.emergency_mode;

import android.content.Context;

import androidx.compose.material3.t0_2;
import androidx.compose.material3.t_2;
import androidx.compose.material3.u1_2;
import androidx.lifecycle.a0_2;

import b0.d1_2;
import b0.i_2;
import b0.q0_2;
import b0.r0_2;
import b0.s0_2;

import com.mirodor.app.R;
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.customviews.emergency_slider.SwipeToSOSView;

import i2.b0_2;

import jy.c0_2;

import p2.s_2;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

/**
 * Emergency mode bottom sheet. The column shows title, subtitle, a care-team row only when
 * DEACTIVATED, a fixed-height status box and the device tag, in that order.
 */
public final class EmergencyStatusOneMapBottomSheetKt {

    // Title click: shows the alert
    static final class TitleClick extends wy.q_2 implements vy.a_2 {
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
            return c0_2.a;
        }
    }

    // Row click: flips the "notify care team" flag
    public static final class NotifyCareTeamToggle extends wy.q_2 implements vy.a_2 {
        final EmergencyModeViewModel model;

        NotifyCareTeamToggle(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.model = emergencyModeViewModel;
        }

        public final void toggle() {
            a0_2<Boolean> notifyCareTeam = this.model.getNotifyCareTeam();
            // The current value must be non-null. Unboxing a null throws before any new value is
            // written.
            Object value = this.model.getNotifyCareTeam().f();
            wy.p_2.g(value);
            notifyCareTeam.o(Boolean.valueOf(!((Boolean) value).booleanValue()));
        }

        @Override
        public Object invoke() {
            toggle();
            return c0_2.a;
        }
    }

    // Switch change: stores the new "notify care team" value
    static final class NotifyCareTeamChange extends wy.q_2 implements vy.l_2 {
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
            return c0_2.a;
        }
    }

    // Error button click: retries the failed action
    static final class RetryClick extends wy.q_2 implements vy.a_2 {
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
            return c0_2.a;
        }
    }

    // Content of the error button
    static final class RetryButtonContent extends wy.q_2 implements vy.q_2 {
        final EmergencyModeViewModel model;

        RetryButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            super(3);
            this.model = emergencyModeViewModel;
        }

        @Override
        public Object C0(Object obj, Object obj2, Object obj3) {
            content((r0_2) obj, (r0.k_2) obj2, ((Number) obj3).intValue());
            return c0_2.a;
        }

        public final void content(r0_2 buttonScope, r0.k_2 composer2, int i6) {
            wy.p_2.j(buttonScope, "$this$Button");
            // When this holds, the call returns after J() without drawing the label.
            if ((i6 & 81) == 16 && composer2.j()) {
                composer2.J();
                return;
            }
            // The trace start and end share the same K() guard, so they stay paired.
            if (r0.m_2.K()) {
                r0.m_2.V(527989305, i6, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusOneMapBottomSheet.kt:125)");
            }
            // The label comes from getButtonText and is drawn with 16 as its size argument.
            u1_2.b((String) z0.a_2.a(this.model.getButtonText(), "", composer2, 56).getValue(), null, 0L, s_2.f(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }

    // Creates the slider while emergency mode is active; restores the triggered state when already activated
    static final class ActiveSliderFactory extends wy.q_2<SwipeToSOSView> implements vy.l_2<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        ActiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            wy.p_2.j(context, "context");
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
    static final class InactiveSliderFactory extends wy.q_2<SwipeToSOSView> implements vy.l_2<Context, SwipeToSOSView> {
        final EmergencyModeViewModel model;

        InactiveSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.model = emergencyModeViewModel;
        }

        @Override
        public final SwipeToSOSView invoke(Context context) {
            wy.p_2.j(context, "context");
            SwipeToSOSView swipeToSOSView = new SwipeToSOSView(context, null, 0, 6, null);
            // Unlike ActiveSliderFactory, this factory never calls triggerSos, even when the state
            // is ACTIVATED.
            swipeToSOSView.setListener(new EmergencySliderEventListenerAlt(this.model));
            return swipeToSOSView;
        }
    }

    // Recomposes the bottom sheet
    static final class RecomposeBlock extends wy.q_2 implements vy.p_2 {
        final EmergencyModeViewModel model;
        final int changed;

        RecomposeBlock(EmergencyModeViewModel emergencyModeViewModel, int changed) {
            super(2);
            this.model = emergencyModeViewModel;
            this.changed = changed;
        }

        public final void content(r0.k_2 composer2, int i6) {
            // Re-enters this composable with the same model and with bit 0 of changed set; for
            // example, 4 becomes 5.
            EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(this.model, composer2, l1_2.a(this.changed | 1));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r0.k_2) obj, ((Number) obj2).intValue());
            return c0_2.a;
        }
    }

    public static final void EmergencyStatusOneMapBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, r0.k_2 composer, final int changed) {
        wy.p_2.j(emergencyModeViewModel, "viewModel");
        r0.k_2 startRestartGroup = composer.i(528697358);
        if (r0.m_2.K()) {
            r0.m_2.V(528697358, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusOneMapBottomSheet (EmergencyStatusOneMapBottomSheet.kt:27)");
        }
        // A new interaction source is created only when z() returns r0.k_2.a.a(). Otherwise the
        // stored one is reused, so the care-team row keeps one source across passes.
        startRestartGroup.y(-492369756);
        Object rememberedValue = startRestartGroup.z();
        if (rememberedValue == r0.k_2.a.a()) {
            rememberedValue = a0.l_2.a();
            startRestartGroup.s(rememberedValue);
        }
        startRestartGroup.P();
        a0.m_2 mutableInteractionSource = (a0.m_2) rememberedValue;
        d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
        d1.g_2 modifierColumn = d1_2.b(androidx.compose.foundation.layout.g_2.b(modifierCompanion, 0.0F, p2.g_2.f(245), 1, null));
        // Each layout node below opens y, y, E, y and closes P, t, P, P, in reverse order. Keep
        // these calls balanced when adding or removing a node.
        startRestartGroup.y(-483455358);
        b0.f_2 arrangement = b0.f_2.a;
        b0.f_2.l_2 verticalArrangement = arrangement.g();
        d1.b_2.a_2 companion = d1.b_2.a;
        e0_2 measurePolicyColumn = b0.n_2.a(verticalArrangement, companion.k(), startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        u_2 currentCompositionLocalMap = startRestartGroup.p();
        x1.g_2.a_2 factory = x1.g_2.p0;
        vy.a_2<x1.g_2> factoryFn = factory.a();
        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> materializerOf = v_2.b(modifierColumn);
        if (!(startRestartGroup.k() instanceof r0.e_2)) {
            r0.h_2.c();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn);
        } else {
            startRestartGroup.r();
        }
        r0.k_2 composerH = o2_2.a(startRestartGroup);
        o2_2.c(composerH, measurePolicyColumn, factory.d());
        o2_2.c(composerH, currentCompositionLocalMap, factory.f());
        materializerOf.C0(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        b0.o_2 columnScopeInstance = b0.p_2.a;
        float zero = 0;
        float smallPadding = 16;
        d1.g_2 modifierPadding = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(zero), p2.g_2.f(3), p2.g_2.f(zero), p2.g_2.f(smallPadding)), 0.0F, 1, null);
        startRestartGroup.y(733328855);
        e0_2 measurePolicyI = b0.h_2.h(companion.o(), false, startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        u_2 currentCompositionLocalMap2 = startRestartGroup.p();
        vy.a_2<x1.g_2> factoryFn2 = factory.a();
        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> materializerOf2 = v_2.b(modifierPadding);
        if (!(startRestartGroup.k() instanceof r0.e_2)) {
            r0.h_2.c();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn2);
        } else {
            startRestartGroup.r();
        }
        r0.k_2 composerH2 = o2_2.a(startRestartGroup);
        o2_2.c(composerH2, measurePolicyI, factory.d());
        o2_2.c(composerH2, currentCompositionLocalMap2, factory.f());
        materializerOf2.C0(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        i_2 boxScopeInstance = b0.j_2.a;
        String str = (String) z0.a_2.a(emergencyModeViewModel.getTitle(), "", startRestartGroup, 56).getValue();
        long jF = s_2.f(20);
        b0_2 bold = b0_2.c.c();
        o2.j_2.a_2 companion3 = o2.j_2.b;
        int center = companion3.a();
        // Clicking the title calls showAlert. Its interaction source is created in place rather
        // than taken from the remembered one.
        u1_2.b(str, androidx.compose.foundation.a_2.c(boxScopeInstance.b(modifierCompanion, companion.m()), a0.l_2.a(), null, false, null, null, new TitleClick(emergencyModeViewModel), 28, null), 0L, jF, null, bold, null, 0L, null, o2.j_2.g(center), 0L, 0, false, 0, 0, null, null, startRestartGroup, 199680, 0, 130516);
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        String str2 = (String) z0.a_2.a(emergencyModeViewModel.getSubtitle(), "", startRestartGroup, 56).getValue();
        int center2 = companion3.a();
        long jF2 = s_2.f(24);
        float horizontalPadding = 28;
        u1_2.b(str2, columnScopeInstance.c(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(25)), companion.g()), 0L, 0L, null, null, null, 0L, null, o2.j_2.g(center2), jF2, 0, false, 0, 0, null, null, startRestartGroup, 0, 6, 129532);
        // This group wraps the conditional row, so the group structure is the same whether or not
        // the row is drawn. It closes right after the if.
        startRestartGroup.y(-831926903);
        Object value = z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue();
        EmergencyModeViewModel.EmergencyState emergencyState = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
        // The care-team row is drawn only while the state is DEACTIVATED.
        if (value == emergencyState) {
            // Tapping anywhere in the row flips the flag. The checkbox sets it from its own change
            // callback.
            d1.g_2 modifierRow = androidx.compose.foundation.a_2.c(columnScopeInstance.c(androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(horizontalPadding), 0.0F, p2.g_2.f(horizontalPadding), p2.g_2.f(smallPadding), 2, null), companion.g()), mutableInteractionSource, null, false, null, null, new NotifyCareTeamToggle(emergencyModeViewModel), 28, null);
            d1.b_2.c_2 centerVertically = companion.i();
            startRestartGroup.y(693286680);
            e0_2 measurePolicyA = q0_2.a(arrangement.f(), centerVertically, startRestartGroup, 48);
            startRestartGroup.y(-1323940314);
            u_2 currentCompositionLocalMap3 = startRestartGroup.p();
            vy.a_2<x1.g_2> factoryFn3 = factory.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> materializerOf3 = v_2.b(modifierRow);
            if (!(startRestartGroup.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            startRestartGroup.E();
            if (startRestartGroup.g()) {
                startRestartGroup.H(factoryFn3);
            } else {
                startRestartGroup.r();
            }
            r0.k_2 composerH3 = o2_2.a(startRestartGroup);
            o2_2.c(composerH3, measurePolicyA, factory.d());
            o2_2.c(composerH3, currentCompositionLocalMap3, factory.f());
            materializerOf3.C0(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.y(2058660585);
            s0_2 rowScopeInstance = s0_2.a;
            // Boolean.TRUE is passed alongside the live value here. The row toggle reads the value
            // directly and needs it non-null.
            Object notifyCareTeam = z0.a_2.a(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, startRestartGroup, 56).getValue();
            t_2.a((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, null, startRestartGroup, 0, 60);
            u1_2.b(a2.g_2.b(R.string.emergency_mode_bottom_confirmation_checkbox, startRestartGroup, 0), androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 48, 0, 131068);
            startRestartGroup.P();
            startRestartGroup.t();
            startRestartGroup.P();
            startRestartGroup.P();
        }
        startRestartGroup.P();
        // statusHeight is used both for this box and for the retry button inside it.
        float statusHeight = 75;
        d1.g_2 modifierHeight = columnScopeInstance.c(androidx.compose.foundation.layout.g_2.i(modifierCompanion, p2.g_2.f(statusHeight)), companion.g());
        startRestartGroup.y(733328855);
        e0_2 measurePolicyI2 = b0.h_2.h(companion.o(), false, startRestartGroup, 0);
        startRestartGroup.y(-1323940314);
        u_2 currentCompositionLocalMap4 = startRestartGroup.p();
        vy.a_2<x1.g_2> factoryFn4 = factory.a();
        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> materializerOf4 = v_2.b(modifierHeight);
        if (!(startRestartGroup.k() instanceof r0.e_2)) {
            r0.h_2.c();
        }
        startRestartGroup.E();
        if (startRestartGroup.g()) {
            startRestartGroup.H(factoryFn4);
        } else {
            startRestartGroup.r();
        }
        r0.k_2 composerH4 = o2_2.a(startRestartGroup);
        o2_2.c(composerH4, measurePolicyI2, factory.d());
        o2_2.c(composerH4, currentCompositionLocalMap4, factory.f());
        materializerOf4.C0(t1_2.a(t1_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.y(2058660585);
        // The three state checks below cover disjoint states, so at most one of progress bar,
        // retry button and slider is drawn in this box.
        startRestartGroup.y(-388830788);
        // Progress is drawn only during ACTIVATING or DEACTIVATING.
        if (z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
            float fFloatValue = ((Number) t.c_2.d(((Number) z0.a_2.a(emergencyModeViewModel.getProgress(), 0.0F, startRestartGroup, 56).getValue()).floatValue(), androidx.compose.material3.s0_2.a.h(), 0.0F, null, null, startRestartGroup, 0, 28).getValue()).floatValue();
            d1.g_2 modifierFillWidth = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
            float indicatorPadding = 32;
            t0_2.b(fFloatValue, boxScopeInstance.b(androidx.compose.foundation.layout.g_2.t(f1.f_2.a(androidx.compose.foundation.layout.d_2.l(modifierFillWidth, p2.g_2.f(indicatorPadding), p2.g_2.f(zero), p2.g_2.f(indicatorPadding), p2.g_2.f(22)), h0.g_2.c(p2.g_2.f(20))), p2.g_2.f(10), p2.g_2.f(8)), companion.e()), a2.b_2.a(R.color.emergency_mode_activated_background_color, startRestartGroup, 0), 0L, 0, startRestartGroup, 0, 24);
        }
        startRestartGroup.P();
        startRestartGroup.y(-388829726);
        // Either error state shows a retry button that calls retryFailedAction.
        if (z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
            h0.f_2 roundedCornerShape = h0.g_2.c(p2.g_2.f(8));
            d1.g_2 modifierHeight2 = androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null), p2.g_2.f(statusHeight));
            float buttonPadding = 32;
            d1.g_2 modifierButton = boxScopeInstance.b(androidx.compose.foundation.layout.d_2.l(modifierHeight2, p2.g_2.f(buttonPadding), p2.g_2.f(zero), p2.g_2.f(buttonPadding), p2.g_2.f(22)), companion.e());
            androidx.compose.material3.l_2.a(new RetryClick(emergencyModeViewModel), modifierButton, false, roundedCornerShape, null, null, null, null, null, (vy.q_2) y0.c_2.b(startRestartGroup, 527989305, true, new RetryButtonContent(emergencyModeViewModel)), startRestartGroup, 805306368, 500);
        }
        startRestartGroup.P();
        startRestartGroup.y(-831923728);
        // The slider is drawn only in DEACTIVATED or ACTIVATED.
        if (z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == emergencyState || z0.a_2.b(emergencyModeViewModel.getState(), startRestartGroup, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
            d1.g_2 modifierSlider;
            vy.l_2 function1;
            // getActive picks the factory, with FALSE passed alongside. The triggered look is
            // restored only when getActive is true and the state is also ACTIVATED.
            if ((Boolean) z0.a_2.a(emergencyModeViewModel.getActive(), Boolean.FALSE, startRestartGroup, 56).getValue()) {
                // Each branch opens a group with its own key. The single P after the view call
                // closes whichever group was opened.
                startRestartGroup.y(-388828565);
                d1.g_2 modifierFillHeight = androidx.compose.foundation.layout.g_2.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = androidx.compose.foundation.layout.d_2.m(modifierFillHeight, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                function1 = new ActiveSliderFactory(emergencyModeViewModel);
            } else {
                startRestartGroup.y(-388827029);
                d1.g_2 modifierFillHeight = androidx.compose.foundation.layout.g_2.f(modifierCompanion, 0.0F, 1, null);
                float sliderPadding = 48;
                modifierSlider = androidx.compose.foundation.layout.d_2.m(modifierFillHeight, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                function1 = new InactiveSliderFactory(emergencyModeViewModel);
            }
            androidx.compose.ui.viewinterop.e_2.b(function1, modifierSlider, null, null, null, startRestartGroup, 48, 28);
            startRestartGroup.P();
        }
        startRestartGroup.P();
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        // The device tag is drawn last, below the status box.
        u1_2.b((String) z0.a_2.a(emergencyModeViewModel.getDeviceTag(), "", startRestartGroup, 56).getValue(), columnScopeInstance.c(androidx.compose.foundation.layout.d_2.l(modifierCompanion, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(22)), companion.g()), 0L, s_2.f(14), null, null, null, 0L, null, o2.j_2.g(companion3.a()), s_2.f(20), 0, false, 0, 0, null, null, startRestartGroup, 3072, 6, 129524);
        startRestartGroup.P();
        startRestartGroup.t();
        startRestartGroup.P();
        startRestartGroup.P();
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
        // l() may return null. The restart block is registered only when it returns a value.
        r1_2 recomposeScopeEndRestartGroup = startRestartGroup.l();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.a(new RecomposeBlock(emergencyModeViewModel, changed));
        }
    }
}
