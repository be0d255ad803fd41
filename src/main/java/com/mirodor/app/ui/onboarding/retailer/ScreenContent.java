package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.ui.platform.w0_2;

import b0.k0_2;

import jy.Unit;

import r0.b2_2;
import r0.k_2;

import r2.ConstraintLayoutScope;

import vy.Function0;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Body of the screen. It keeps the callbacks and the top-bar modifier so they can be passed to
 * ConstraintLayoutContent.
 */
final class ScreenContent extends Lambda implements vy.q_2 {
    final d1.g_2 modifier;
    final f4.n_2 navController;
    final Function0<Unit> onDownloadButtonClick;
    final int changed;
    final Function0<Unit> onQuestionsButtonClick;

    ScreenContent(d1.g_2 modifier, f4.n_2 navController, Function0<Unit> onDownloadButtonClick, int changed,
            Function0<Unit> onQuestionsButtonClick) {
        super(3);
        this.modifier = modifier;
        this.navController = navController;
        this.onDownloadButtonClick = onDownloadButtonClick;
        this.changed = changed;
        this.onQuestionsButtonClick = onQuestionsButtonClick;
    }

    @Override
    public Object C0(Object paddingValues, Object composer, Object flags) {
        content((k0_2) paddingValues, (k_2) composer, ((Number) flags).intValue());
        return Unit.a;
    }

    public final void content(k0_2 it, k_2 composer, int flags) {
        Intrinsics.j(it, "it");
        // 0x51 covers bits 0, 4 and 6. The body is bypassed only when exactly bit 4 is set and
        // composer.j() is true.
        if ((flags & 0x51) == 16 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(238960684, flags, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous> (TileRedirectFragment.kt:119)");
            }
            d1.g_2 fillMaxWidth = androidx.compose.foundation.layout.g_2.f(d1.g_2.c0_3, 0.0F, 1, null);
            d1.g_2 topBarModifier = this.modifier;
            f4.n_2 controller = this.navController;
            Function0<Unit> onDownload = this.onDownloadButtonClick;
            int screenChanged = this.changed;
            Function0<Unit> onQuestions = this.onQuestionsButtonClick;
            // The group opened here is closed by the P() after the layout call.
            composer.y(475845883);
            p2.d_2 density = composer.Q(w0_2.e());
            // Five stored slots follow in a fixed order: measurer, scope, toggle, measure policy,
            // size. Each object is built only when z() returns the companion's a() value, so later
            // compositions reuse it. Reordering the slots changes which stored object each one
            // reads.
            composer.y(-492369756);
            Object rememberedMeasurer = composer.z();
            k_2.a_2 composerCompanion = k_2.a;
            if (rememberedMeasurer == composerCompanion.a()) {
                // Built with the density current at first composition. Later passes keep this
                // object because the slot is already filled.
                rememberedMeasurer = new r2.a0_2(density);
                composer.s(rememberedMeasurer);
            }
            composer.P();
            r2.a0_2 measureState = (r2.a0_2) rememberedMeasurer;
            composer.y(-492369756);
            Object rememberedScope = composer.z();
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = new ConstraintLayoutScope();
                composer.s(rememberedScope);
            }
            composer.P();
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) rememberedScope;
            composer.y(-492369756);
            Object rememberedToggle = composer.z();
            if (rememberedToggle == composerCompanion.a()) {
                // Starts false. ToggleStateAction flips it.
                rememberedToggle = b2_2.h(Boolean.FALSE, null, 2, null);
                composer.s(rememberedToggle);
            }
            composer.P();
            r0.w0_2 toggleState = (r0.w0_2) rememberedToggle;
            composer.y(-492369756);
            Object rememberedConstraints = composer.z();
            if (rememberedConstraints == composerCompanion.a()) {
                rememberedConstraints = new r2.p_2(constraintLayoutScope);
                composer.s(rememberedConstraints);
            }
            composer.P();
            r2.p_2 measurePolicy = (r2.p_2) rememberedConstraints;
            composer.y(-492369756);
            Object rememberedSize = composer.z();
            if (rememberedSize == composerCompanion.a()) {
                // Holds Unit.a. ConstraintLayoutContent writes Unit.a again on every composition.
                rememberedSize = b2_2.g(Unit.a, b2_2.i());
                composer.s(rememberedSize);
            }
            composer.P();
            r0.w0_2 sizeState = (r0.w0_2) rememberedSize;
            // 257 is forwarded as the flags value of the measurer's i() call.
            ConstraintMeasurePolicy constraintMeasurePolicy = new ConstraintMeasurePolicy(sizeState, measureState,
                    measurePolicy, 257, toggleState);
            ToggleStateAction toggleAction = new ToggleStateAction(toggleState, measurePolicy);
            // The semantics block, the measure policy and the content lambda all share
            // measureState.
            v1.v_2.a(b2.n_2.d(fillMaxWidth, false, new SemanticsBlock(measureState), 1, null),
                    (vy.Function2) y0.c_2.b(composer, -1488813576, true,
                    new ConstraintLayoutContent(sizeState, constraintLayoutScope, 6, toggleAction, topBarModifier,
                            controller, onDownload, screenChanged, onQuestions)), constraintMeasurePolicy, composer,
                    48, 0);
            composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }
}
