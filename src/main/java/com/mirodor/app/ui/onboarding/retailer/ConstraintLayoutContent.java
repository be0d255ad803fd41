package com.mirodor.app.ui.onboarding.retailer;

import a2.b_2;

import i1.h1_2;

import jy.Unit;

import l0.b1_2;
import l0.c1_2;
import l0.d1_2;
import l0.j0_2;
import l0.j3_2;

import o2.j_2;

import r0.k_2;
import r0.o2_2;
import r0.t1_2;
import r0.w0_2;

import r2.ConstraintLayoutScope;

import vy.Function0;

import wy.Lambda;

/**
 * Lays out the top bar, divider, content column and buttons. The four references come from one j()
 * call per composition.
 */
public final class ConstraintLayoutContent extends Lambda implements vy.Function2 {
    final w0_2 sizeState;
    final ConstraintLayoutScope scope;
    final Function0 toggleAction;
    final d1.g_2 contentModifier;
    final f4.n_2 navController;
    final Function0 onDownloadButtonClick;
    final int changed;
    final Function0 onQuestionsButtonClick;
    final int flags;

    public ConstraintLayoutContent(w0_2 sizeState, ConstraintLayoutScope scope, int flags, Function0 toggleAction,
            d1.g_2 contentModifier, f4.n_2 navController, Function0 onDownloadButtonClick, int changed,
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

    public final void content(k_2 composer, int changedFlags) {
        // Same bit test as the other two-argument contents.
        if ((changedFlags & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-1488813576, changedFlags, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
            }
            // Written on every composition. ConstraintMeasurePolicy reads sizeState, so each
            // recomposition of this content is followed by a fresh measure.
            this.sizeState.setValue(Unit.a);
            // Captured before f(). It is compared with e() once all children are declared, and
            // only a difference runs toggleAction.
            int priorId = this.scope.e();
            this.scope.f();
            ConstraintLayoutScope constraintLayoutScope = this.scope;
            // a() through d() are taken in a fixed order: top bar, divider, content, buttons.
            ConstraintLayoutScope.b_2 refs = constraintLayoutScope.j();
            r2.f_2 topBarRef = refs.a();
            r2.f_2 dividerRef = refs.b();
            r2.f_2 contentRef = refs.c();
            r2.f_2 buttonsRef = refs.d();
            long topBarColor = h1_2.o(l0.l1_2.a.a(composer, l0.l1_2.b).n(), 0.95F, 0.0F, 0.0F, 0.0F, 14, null);
            d1.g_2.a_2 companion = d1.g_2.c0_3;
            d1.g_2 topBarModifier = constraintLayoutScope.h(androidx.compose.foundation.layout.g_2.h(companion, 0.0F,
                    1, null), topBarRef, TopToParentConstraint.instance);
            float noElevation = 0;
            // Elevation 0. The bar content comes from TopAppBarContent under the key -683314064
            // that it reports.
            l0.f_2.b(topBarModifier, topBarColor, 0L, p2.g_2.f(noElevation),
                    m8.k_2.a(composer.Q(m8.p_2.b()).b(), false, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F,
                            composer, 0, 510),
                    (vy.q_2) y0.c_2.b(composer, -683314064, true,
                            new TopAppBarContent(this.contentModifier, this.navController)), composer, 199680, 4);
            long dividerColor = b_2.a(com.mirodor.app.R.color.divider_color, composer, 0);
            float dividerThickness = p2.g_2.f(1);
            // The 5 is reused for the divider and both buttons, so changing it moves all three.
            float verticalPadding = 5;
            d1.g_2 dividerModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F,
                    p2.g_2.f(verticalPadding), 0.0F, p2.g_2.f(verticalPadding), 5, null);
            composer.y(1157296644);
            boolean topBarRefChanged = composer.R(topBarRef);
            Object dividerConstraint = composer.z();
            // The divider constraint is rebuilt only when R(topBarRef) is true or the slot is
            // still empty.
            if (topBarRefChanged || dividerConstraint == k_2.a.a()) {
                dividerConstraint = new ReferenceTopConstraint(topBarRef);
                composer.s(dividerConstraint);
            }
            composer.P();
            j0_2.a(constraintLayoutScope.h(dividerModifier, dividerRef, (vy.Function1) dividerConstraint),
                    dividerColor, dividerThickness, 0.0F, composer, 384, 8);
            composer.y(511388516);
            // Either reference changing rebuilds the constraint. The two R() calls use | so both
            // are always evaluated.
            boolean boundsChanged = composer.R(dividerRef) | composer.R(buttonsRef);
            Object contentConstraint = composer.z();
            if (boundsChanged || contentConstraint == k_2.a.a()) {
                contentConstraint = new ReferenceBoundsConstraint(dividerRef, buttonsRef);
                composer.s(contentConstraint);
            }
            composer.P();
            d1.g_2 contentColumnModifier = constraintLayoutScope.h(companion, contentRef,
                    (vy.Function1) contentConstraint);
            d1.b_2.a_2 alignment = d1.b_2.a;
            d1.b_2.b_3 centerHorizontally = alignment.g();
            composer.y(-483455358);
            b0.f_2 arrangement = b0.f_2.a;
            v1.e0_2 contentPolicy = b0.n_2.a(arrangement.g(), centerHorizontally, composer, 48);
            composer.y(-1323940314);
            r0.u_2 contentLocals = composer.p();
            x1.g_2.a_2 node = x1.g_2.p0;
            Function0<x1.g_2> contentFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> contentColumn = v1.v_2.b(contentColumnModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(contentFactory);
            } else {
                composer.r();
            }
            k_2 contentUpdater = o2_2.a(composer);
            o2_2.c(contentUpdater, contentPolicy, node.d());
            o2_2.c(contentUpdater, contentLocals, node.f());
            contentColumn.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.p_2 contentScope = b0.p_2.a;
            String header = a2.g_2.b(com.mirodor.app.R.string.tile_retailer_setup_header, composer, 0);
            long textColor = h1_2.b.a();
            i2.d0_2 fontFamily = i2.l_2.c.b();
            long fontSize = p2.s_2.f(24);
            int centerAlign = j_2.b.a();
            i2.b0_2 fontWeight = i2.b0_2.c.a();
            float horizontalPadding = 10;
            // Header gets 10 on both horizontal sides.
            j3_2.b(header, androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(horizontalPadding), 0.0F,
                    p2.g_2.f(horizontalPadding), 0.0F, 10, null),
                    textColor, fontSize, null, fontWeight, fontFamily, 0L, null, j_2.g(centerAlign), 0L, 0, false, 2, 0,
                    null, null, composer, 200112, 3072, 122256);
            // The 50 above the image matches the 50 used in the constraints.
            d1.g_2 devicesModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F, p2.g_2.f(50), 0.0F,
                    0.0F, 13, null);
            x.z_2.a(a2.e_2.d(com.mirodor.app.R.drawable.tile_devices, composer, 0), "Tile Devices", devicesModifier,
                    null, null, 0.0F, null, composer, 440, 120);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // The shared CenterConstraint needs no stored slot, unlike the reference-based
            // constraints above.
            d1.g_2 buttonsModifier = constraintLayoutScope.h(companion, buttonsRef, CenterConstraint.instance);
            d1.b_2.b_3 buttonsAlignment = alignment.g();
            composer.y(-483455358);
            v1.e0_2 buttonsPolicy = b0.n_2.a(arrangement.g(), buttonsAlignment, composer, 48);
            composer.y(-1323940314);
            r0.u_2 buttonsLocals = composer.p();
            Function0<x1.g_2> buttonsFactory = node.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, Unit> buttonsColumn = v1.v_2.b(buttonsModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(buttonsFactory);
            } else {
                composer.r();
            }
            k_2 buttonsUpdater = o2_2.a(composer);
            o2_2.c(buttonsUpdater, buttonsPolicy, node.d());
            o2_2.c(buttonsUpdater, buttonsLocals, node.f());
            buttonsColumn.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            // Download button has size value 300, with 5 above and below.
            d1.g_2 downloadModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.g_2.w(
                    companion, p2.g_2.f(300)), 0.0F, p2.g_2.f(verticalPadding), 0.0F, p2.g_2.f(verticalPadding), 5,
                    null);
            long buttonColor = b_2.a(com.mirodor.app.R.color.tile_button_color, composer, 0);
            // Zero elevation, the same as the top bar.
            c1_2 buttonElevation = b1_2.a.a(p2.g_2.f(noElevation), 0.0F, 0.0F, 0.0F, composer, b1_2.b << 12 | 6, 14);
            TileRedirectFragmentComposables tileRedirectFragmentComposables = TileRedirectFragmentComposables.INSTANCE;
            vy.Function2<k_2, Integer, Unit> downloadText = tileRedirectFragmentComposables.downloadButtonText();
            composer.y(1157296644);
            boolean downloadChanged = composer.R(this.onDownloadButtonClick);
            Object downloadAction = composer.z();
            if (downloadChanged || downloadAction == k_2.a.a()) {
                downloadAction = new DownloadClickAction(this.onDownloadButtonClick);
                composer.s(downloadAction);
            }
            composer.P();
            d1_2.a(downloadText, (Function0) downloadAction, downloadModifier, null, null, null, buttonColor, 0L,
                    buttonElevation, composer, 390, 184);
            d1.g_2 questionsModifier = androidx.compose.foundation.layout.d_2.m(companion, 0.0F,
                    p2.g_2.f(verticalPadding), 0.0F, p2.g_2.f(verticalPadding), 5, null);
            composer.y(1157296644);
            boolean questionsChanged = composer.R(this.onQuestionsButtonClick);
            Object questionsAction = composer.z();
            if (questionsChanged || questionsAction == k_2.a.a()) {
                questionsAction = new QuestionsClickAction(this.onQuestionsButtonClick);
                composer.s(questionsAction);
            }
            composer.P();
            l0.j_2.c((Function0) questionsAction, questionsModifier, false, null, null, null, null, null, null,
                    tileRedirectFragmentComposables.questionsButtonContent(), composer, 805306416, 508);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // toggleAction runs only when e() differs from the value taken at the start of this
            // pass.
            if (this.scope.e() != priorId) {
                r0.f0_2.h(this.toggleAction, composer, 0);
            }
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        content((k_2) composer, ((Number) changedFlags).intValue());
        return Unit.a;
    }
}
