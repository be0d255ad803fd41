package com.mirodor.app.ui.emergency_mode;

import android.content.Context;

import androidx.lifecycle.a0_2;

import b0.i_2;
import b0.q0_2;
import b0.r0_2;
import b0.s0_2;

import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.customviews.emergency_slider.EmergencySliderView;

import i2.b0_2;

import jy.c0_2;

import l0.g1_2;
import l0.j3_2;
import l0.l1_2;
import l0.u1_2;
import l0.v1_2;

import p2.s_2;

import r0.o2_2;
import r0.r1_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

public final class EmergencyStatusBottomSheetKt {

    public static final void EmergencyStatusBottomSheet(final EmergencyModeViewModel emergencyModeViewModel, r0.k_2 composer, final int changed) {
        r0.k_2 restartComposer = composer.i(-776988338);
        if (r0.m_2.K()) {
            r0.m_2.V(-776988338, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet (EmergencyStatusBottomSheet.kt:44)");
        }
        // Each y call in this function is matched by a later P call in nested order. Adding or
        // removing one without its partner unbalances everything after it.
        restartComposer.y(-492369756);
        // The interaction source is created only on the first pass, when nothing is stored yet.
        // Later passes reuse the same instance, so the notify row's click handling keeps one
        // interaction source across recompositions.
        Object remembered = restartComposer.z();
        if (remembered == r0.k_2.a.a()) {
            remembered = a0.l_2.a();
            restartComposer.s(remembered);
        }
        restartComposer.P();
        final a0.m_2 interactionSource = (a0.m_2) remembered;
        final float zeroCorner = p2.g_2.f(0);
        final float roundCorner = p2.g_2.f(20);
        // The first two corners get a radius of 20 and the last two get 0, so only one edge of the
        // sheet is rounded.
        h0.f_2 shape = new h0.f_2(h0.c_2.b(roundCorner), h0.c_2.b(roundCorner), h0.c_2.b(zeroCorner), h0.c_2.b(zeroCorner));
        long backgroundColor = l1_2.a.a(restartComposer, l1_2.b).n();

        final class SheetContent extends wy.q_2 implements vy.p_2 {

            SheetContent() {
                super(2);
            }

            public final void invoke(r0.k_2 sheetComposer, int changedFlags) {
                // This skips the whole body when the flags and the composer both allow reuse; the
                // layout below is then not rebuilt.
                if ((changedFlags & 0xb) == 2 && sheetComposer.j()) {
                    sheetComposer.J();
                } else {
                    if (r0.m_2.K()) {
                        r0.m_2.V(1565736267, changedFlags, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous> (EmergencyStatusBottomSheet.kt:57)");
                    }
                    sheetComposer.y(-483455358);
                    d1.g_2.a_2 companion = d1.g_2.c0_3;
                    b0.f_2 arrangement = b0.f_2.a;
                    b0.f_2.l_2 verticalArrangement = arrangement.g();
                    d1.b_2.a_2 alignment = d1.b_2.a;
                    e0_2 columnPolicy = b0.n_2.a(verticalArrangement, alignment.k(), sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    u_2 columnLocals = sheetComposer.p();
                    x1.g_2.a_2 node = x1.g_2.p0;
                    vy.a_2<x1.g_2> columnFactory = node.a();
                    vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> columnContent = v_2.b(companion);
                    if (!(sheetComposer.k() instanceof r0.e_2)) {
                        r0.h_2.c();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(columnFactory);
                    } else {
                        sheetComposer.r();
                    }
                    r0.k_2 columnUpdater = o2_2.a(sheetComposer);
                    o2_2.c(columnUpdater, columnPolicy, node.d());
                    o2_2.c(columnUpdater, columnLocals, node.f());
                    columnContent.C0(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    b0.o_2 columnScope = b0.p_2.a;
                    l1.d_2 indicator = a2.e_2.d(com.mirodor.app.R.drawable.ic_menu_indicator, sheetComposer, 0);
                    l1_2 theme = l1_2.a;
                    int themeChanged = l1_2.b;
                    long indicatorColor = theme.a(sheetComposer, themeChanged).i();
                    g1_2.a(indicator, null, androidx.compose.foundation.layout.d_2.m(columnScope.c(companion, alignment.g()), 0.0F, p2.g_2.f(12), 0.0F, 0.0F, 13, null), indicatorColor, sheetComposer, 56, 0);
                    float zero = 0;
                    float titleStart = p2.g_2.f(zero);
                    float titleTop = p2.g_2.f(3);
                    float titleEnd = p2.g_2.f(zero);
                    float bottomPadding = 16;
                    // The title box fills the width, with 3 above, 16 below and no side inset.
                    d1.g_2 titleBoxModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(companion, titleStart, titleTop, titleEnd, p2.g_2.f(bottomPadding)), 0.0F, 1, null);
                    sheetComposer.y(733328855);
                    e0_2 titleBoxPolicy = b0.h_2.h(alignment.o(), false, sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    u_2 titleBoxLocals = sheetComposer.p();
                    vy.a_2<x1.g_2> titleBoxFactory = node.a();
                    vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> titleBoxContent = v_2.b(titleBoxModifier);
                    if (!(sheetComposer.k() instanceof r0.e_2)) {
                        r0.h_2.c();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(titleBoxFactory);
                    } else {
                        sheetComposer.r();
                    }
                    r0.k_2 titleBoxUpdater = o2_2.a(sheetComposer);
                    o2_2.c(titleBoxUpdater, titleBoxPolicy, node.d());
                    o2_2.c(titleBoxUpdater, titleBoxLocals, node.f());
                    titleBoxContent.C0(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    i_2 boxScope = b0.j_2.a;
                    // The title shows the device id, or "" until one is available. Tapping it
                    // calls showAlert.
                    String title = (String) z0.a_2.a(emergencyModeViewModel.getDeviceId(), "", sheetComposer, 56).getValue();
                    long titleFontSize = s_2.f(20);
                    b0_2 titleFontWeight = b0_2.c.c();
                    o2.j_2.a_2 textAlign = o2.j_2.b;
                    int titleAlign = textAlign.a();
                    long titleColor = theme.a(sheetComposer, themeChanged).i();
                    j3_2.b(title, androidx.compose.foundation.a_2.c(boxScope.b(companion, alignment.e()), a0.l_2.a(), null, false, null, null, new ShowAlertAction(emergencyModeViewModel), 28, null), titleColor, titleFontSize, null, titleFontWeight, null, 0L, null, o2.j_2.g(titleAlign), 0L, 0, false, 0, 0, null, null, sheetComposer, 199680, 0, 130512);
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    String subtitle = (String) z0.a_2.a(emergencyModeViewModel.getSubtitle(), "", sheetComposer, 56).getValue();
                    int subtitleAlign = textAlign.a();
                    long subtitleLineHeight = s_2.f(24);
                    float textPadding = 28;
                    // The subtitle is inset 28 at each side and 25 below, with a line height of
                    // 24, and shows "" until it is set.
                    j3_2.b(subtitle, columnScope.c(androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(textPadding), p2.g_2.f(zero), p2.g_2.f(textPadding), p2.g_2.f(25)), alignment.g()), theme.a(sheetComposer, themeChanged).i(), 0L, null, null, null, 0L, null, o2.j_2.g(subtitleAlign), subtitleLineHeight, 0, false, 0, 0, null, null, sheetComposer, 0, 6, 129528);
                    sheetComposer.y(-1687286790);
                    Object state = z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue();
                    EmergencyModeViewModel.EmergencyState deactivated = EmergencyModeViewModel.EmergencyState.DEACTIVATED;
                    // The notify-care-team row appears only in DEACTIVATED. Once activation
                    // starts, the choice can no longer be changed from this sheet.
                    if (state == deactivated) {
                        d1.g_2 rowModifier = androidx.compose.foundation.a_2.c(columnScope.c(androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(textPadding), 0.0F, p2.g_2.f(textPadding), p2.g_2.f(bottomPadding), 2, null), alignment.g()), interactionSource, null, false, null, null, new ToggleNotifyCareTeamAction(emergencyModeViewModel), 28, null);
                        d1.b_2.c_2 rowAlignment = alignment.i();
                        sheetComposer.y(693286680);
                        e0_2 rowPolicy = q0_2.a(arrangement.f(), rowAlignment, sheetComposer, 48);
                        sheetComposer.y(-1323940314);
                        u_2 rowLocals = sheetComposer.p();
                        vy.a_2<x1.g_2> rowFactory = node.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> rowContent = v_2.b(rowModifier);
                        if (!(sheetComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        sheetComposer.E();
                        if (sheetComposer.g()) {
                            sheetComposer.H(rowFactory);
                        } else {
                            sheetComposer.r();
                        }
                        r0.k_2 rowUpdater = o2_2.a(sheetComposer);
                        o2_2.c(rowUpdater, rowPolicy, node.d());
                        o2_2.c(rowUpdater, rowLocals, node.f());
                        rowContent.C0(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                        sheetComposer.y(2058660585);
                        s0_2 rowScope = s0_2.a;
                        // TRUE is only a display default while the holder is empty.
                        // ToggleNotifyCareTeamAction reads the holder itself and does not see this
                        // default.
                        Object notifyCareTeam = z0.a_2.a(emergencyModeViewModel.getNotifyCareTeam(), Boolean.TRUE, sheetComposer, 56).getValue();
                        // A checkbox change stores the new value directly, while a tap on the row
                        // toggles the stored value. Both paths write to the same holder.
                        l0.o_2.a((Boolean) notifyCareTeam, new NotifyCareTeamChange(emergencyModeViewModel), null, false, null, l0.n_2.a.a(theme.a(sheetComposer, themeChanged).j(), 0L, 0L, 0L, 0L, sheetComposer, l0.n_2.b << 15, 30), sheetComposer, 0, 28);
                        j3_2.b(a2.g_2.b(com.mirodor.app.R.string.emergency_slider_notify_care_team, sheetComposer, 0), androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(8), 0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sheetComposer, 48, 0, 131068);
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
                    d1.g_2 sliderBoxModifier = columnScope.c(androidx.compose.foundation.layout.g_2.i(companion, p2.g_2.f(sliderHeight)), alignment.g());
                    sheetComposer.y(733328855);
                    e0_2 sliderBoxPolicy = b0.h_2.h(alignment.o(), false, sheetComposer, 0);
                    sheetComposer.y(-1323940314);
                    u_2 sliderBoxLocals = sheetComposer.p();
                    vy.a_2<x1.g_2> sliderBoxFactory = node.a();
                    vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> sliderBoxContent = v_2.b(sliderBoxModifier);
                    if (!(sheetComposer.k() instanceof r0.e_2)) {
                        r0.h_2.c();
                    }
                    sheetComposer.E();
                    if (sheetComposer.g()) {
                        sheetComposer.H(sliderBoxFactory);
                    } else {
                        sheetComposer.r();
                    }
                    r0.k_2 sliderBoxUpdater = o2_2.a(sheetComposer);
                    o2_2.c(sliderBoxUpdater, sliderBoxPolicy, node.d());
                    o2_2.c(sliderBoxUpdater, sliderBoxLocals, node.f());
                    sliderBoxContent.C0(t1_2.a(t1_2.b(sheetComposer)), sheetComposer, 0);
                    sheetComposer.y(2058660585);
                    // The three state tests below check values that cannot overlap, so at most one
                    // of the progress bar, the error button and the slider fills this 75-tall box.
                    // Any state other than those six leaves the box empty, though it keeps its
                    // height.
                    sheetComposer.y(155533378);
                    // Progress bar while the state is changing
                    if (z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING || z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING) {
                        // Progress reads as 0 until the view model supplies a value.
                        float progress = ((Number) t.c_2.d(((Number) z0.a_2.a(emergencyModeViewModel.getProgress(), 0.0F, sheetComposer, 56).getValue()).floatValue(), u1_2.a.a(), 0.0F, null, null, sheetComposer, 0, 28).getValue()).floatValue();
                        d1.g_2 progressModifier = androidx.compose.foundation.layout.g_2.h(companion, 0.0F, 1, null);
                        float progressPadding = 32;
                        v1_2.g(progress, boxScope.b(androidx.compose.foundation.layout.g_2.t(f1.f_2.a(androidx.compose.foundation.layout.d_2.l(progressModifier, p2.g_2.f(progressPadding), p2.g_2.f(zero), p2.g_2.f(progressPadding), p2.g_2.f(22)), h0.g_2.c(p2.g_2.f(20))), p2.g_2.f(10), p2.g_2.f(8)), alignment.e()), a2.b_2.a(com.mirodor.app.R.color.emergency_mode_activated_background_color, sheetComposer, 0), 0L, 0, sheetComposer, 0, 24);
                    }
                    sheetComposer.P();
                    sheetComposer.y(155534514);
                    // Error button when the state change failed
                    if (z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR || z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.DEACTIVATING_ERROR) {
                        h0.f_2 buttonShape = h0.g_2.c(p2.g_2.f(8));
                        d1.g_2 buttonSize = androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(companion, 0.0F, 1, null), p2.g_2.f(sliderHeight));
                        float buttonPadding = 32;
                        // The button fills the width, is 75 tall, and is inset 32 at each side and
                        // 22 below. These are the same insets the progress bar uses, so it sits in
                        // the same place.
                        d1.g_2 buttonModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(buttonSize, p2.g_2.f(buttonPadding), p2.g_2.f(zero), p2.g_2.f(buttonPadding), p2.g_2.f(22)), alignment.e());
                        l0.j_2.a(new ErrorButtonAction(emergencyModeViewModel), buttonModifier, false, null, null, buttonShape, null, null, null, (vy.q_2) y0.c_2.b(sheetComposer, 451657654, true, new ErrorButtonContent(emergencyModeViewModel)), sheetComposer, 805306368, 476);
                    }
                    sheetComposer.P();
                    sheetComposer.y(-1687283330);
                    // Slider when the state is settled
                    if (z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == deactivated || z0.a_2.b(emergencyModeViewModel.getState(), sheetComposer, 8).getValue() == EmergencyModeViewModel.EmergencyState.ACTIVATED) {
                        d1.g_2 sliderModifier;
                        vy.l_2 sliderFactory;
                        // Both branches build the same modifier: full size, inset 48 at start and
                        // end. Only the factory differs, so change the two branches together or
                        // the restored slider will be laid out differently.
                        if ((Boolean) z0.a_2.a(emergencyModeViewModel.getRestoreSliderState(), Boolean.FALSE, sheetComposer, 56).getValue()) {
                            sheetComposer.y(155535751);
                            d1.g_2 sliderSize = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            // This insets the slider 48 at start and end; it sets no top or bottom
                            // inset.
                            sliderModifier = androidx.compose.foundation.layout.d_2.m(sliderSize, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new RestoredSliderFactory(emergencyModeViewModel);
                        } else {
                            sheetComposer.y(155537408);
                            d1.g_2 sliderSize = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                            float sliderPadding = 48;
                            sliderModifier = androidx.compose.foundation.layout.d_2.m(sliderSize, p2.g_2.f(sliderPadding), 0.0F, p2.g_2.f(sliderPadding), 0.0F, 10, null);
                            sliderFactory = new SliderFactory(emergencyModeViewModel);
                        }
                        androidx.compose.ui.viewinterop.e_2.b(sliderFactory, sliderModifier, null, null, null, sheetComposer, 48, 28);
                        sheetComposer.P();
                    }
                    sheetComposer.P();
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    // The text under the slider box shows "" until set. It uses the same 28 side
                    // inset as the subtitle, with 22 below.
                    String buttonText = (String) z0.a_2.a(emergencyModeViewModel.getButtonText(), "", sheetComposer, 56).getValue();
                    d1.g_2 buttonTextModifier = columnScope.c(androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(textPadding), p2.g_2.f(zero), p2.g_2.f(textPadding), p2.g_2.f(22)), alignment.g());
                    long buttonTextFontSize = s_2.f(14);
                    int buttonTextAlign = textAlign.a();
                    long buttonTextLineHeight = s_2.f(20);
                    j3_2.b(buttonText, buttonTextModifier, theme.a(sheetComposer, themeChanged).i(), buttonTextFontSize, null, null, null, 0L, null, o2.j_2.g(buttonTextAlign), buttonTextLineHeight, 0, false, 0, 0, null, null, sheetComposer, 3072, 6, 129520);
                    sheetComposer.P();
                    sheetComposer.t();
                    sheetComposer.P();
                    sheetComposer.P();
                    if (r0.m_2.K()) {
                        r0.m_2.U();
                    }
                }
            }

            /**
             * This generic entry casts its raw arguments and forwards them, so the second argument
             * must be a Number.
             */
            @Override
            public Object invoke(Object object, Object object2) {
                invoke((r0.k_2) object, ((Number) object2).intValue());
                return c0_2.a;
            }
        }

        // The sheet gets the rounded shape and the theme background. 245 is passed as a size on
        // the outer modifier.
        l0.k_2.a(androidx.compose.foundation.layout.g_2.b(d1.g_2.c0_3, 0.0F, p2.g_2.f(245), 1, null), shape, backgroundColor, 0L, null, 0.0F, (vy.p_2) y0.c_2.b(restartComposer, 1565736267, true, new SheetContent()), restartComposer, 1572870, 56);
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
        // When l returns null, no restart lambda is registered. Otherwise, Restart calls this
        // function again with the same view model.
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            final class Restart extends wy.q_2 implements vy.p_2 {

                Restart() {
                    super(2);
                }

                public final void invoke(r0.k_2 composer2, int i) {
                    // changed is passed with its lowest bit set, not as received.
                    EmergencyStatusBottomSheet(emergencyModeViewModel, composer2, r0.l1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((r0.k_2) object, ((Number) object2).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * This is the click handler for the title; it only forwards to showAlert.
     */
    private static final class ShowAlertAction extends wy.q_2 implements vy.a_2 {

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
            return c0_2.a;
        }
    }

    private static final class ToggleNotifyCareTeamAction extends wy.q_2 implements vy.a_2 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ToggleNotifyCareTeamAction(EmergencyModeViewModel emergencyModeViewModel) {
            super(0);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        public final void onClick() {
            // This assumes the holder already has a value. If current is null, the Boolean cast
            // throws a NullPointerException. A row tap flips whatever value was last stored,
            // including one the checkbox wrote through NotifyCareTeamChange.
            a0_2<Boolean> notifyCareTeam = emergencyModeViewModel.getNotifyCareTeam();
            Object current = emergencyModeViewModel.getNotifyCareTeam().f();
            notifyCareTeam.o(!(Boolean) current);
        }

        @Override
        public Object invoke() {
            onClick();
            return c0_2.a;
        }
    }

    private static final class NotifyCareTeamChange extends wy.q_2 implements vy.l_2 {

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
            return c0_2.a;
        }
    }

    /**
     * This button is composed only in ACTIVATING_ERROR and DEACTIVATING_ERROR, so a click reaches
     * onErrorButtonClicked only from those states.
     */
    private static final class ErrorButtonAction extends wy.q_2 implements vy.a_2 {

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
            return c0_2.a;
        }
    }

    /**
     * The button label comes from getErrorButtonText at size 16 and shows "" until set.
     */
    private static final class ErrorButtonContent extends wy.q_2 implements vy.q_2 {

        final EmergencyModeViewModel emergencyModeViewModel;

        ErrorButtonContent(EmergencyModeViewModel emergencyModeViewModel) {
            super(3);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public Object C0(Object object, Object object2, Object object3) {
            invoke((r0_2) object, (r0.k_2) object2, ((Number) object3).intValue());
            return c0_2.a;
        }

        public final void invoke(r0_2 $this$Button, r0.k_2 composer, int changed) {
            if ((changed & 0x51) == 16 && composer.j()) {
                composer.J();
            } else {
                if (r0.m_2.K()) {
                    r0.m_2.V(451657654, changed, -1, "com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmergencyStatusBottomSheet.kt:161)");
                }
                j3_2.b((String) z0.a_2.a(emergencyModeViewModel.getErrorButtonText(), "", composer, 56).getValue(), null, 0L, s_2.f(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                if (r0.m_2.K()) {
                    r0.m_2.U();
                }
            }
        }
    }

    /**
     * This listener forwards the same way as SliderListener. Slide start and cancel are ignored;
     * only completed slides, in either direction, reach the view model.
     */
    public static final class RestoredSliderListener implements EmergencySliderView.Listener {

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
    private static final class RestoredSliderFactory extends wy.q_2<EmergencySliderView>
            implements vy.l_2<Context, EmergencySliderView> {

        final EmergencyModeViewModel emergencyModeViewModel;

        RestoredSliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public final EmergencySliderView invoke(Context context) {
            EmergencySliderView slider = new EmergencySliderView(context, null, 0, 6, null);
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

    public static final class SliderListener implements EmergencySliderView.Listener {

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
    private static final class SliderFactory extends wy.q_2<EmergencySliderView>
            implements vy.l_2<Context, EmergencySliderView> {

        final EmergencyModeViewModel emergencyModeViewModel;

        SliderFactory(EmergencyModeViewModel emergencyModeViewModel) {
            super(1);
            this.emergencyModeViewModel = emergencyModeViewModel;
        }

        @Override
        public final EmergencySliderView invoke(Context context) {
            EmergencySliderView slider = new EmergencySliderView(context, null, 0, 6, null);
            EmergencyModeViewModel model = emergencyModeViewModel;
            slider.setListener(new SliderListener(model));
            return slider;
        }
    }
}
