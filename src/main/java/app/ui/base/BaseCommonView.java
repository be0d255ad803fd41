package app.ui.base;

import b0.d1_2;
import b0.f_2;
import b0.h_2;
import b0.i_2;
import b0.j_2;
import b0.k0_2;
import b0.n_2;
import b0.o_2;

import d1.b_2;
import d1.g_2;

import jy.c0_2;

import l0.v1_2;
import l0.x1_2;
import l0.z1_2;

import r0.e_2;
import r0.k_2;
import r0.l1_2;
import r0.m_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

import vy.a_2;
import vy.l_2;
import vy.p_2;
import vy.q_2;

/**
 * Shared screen layout: a lazy list (title, subtitle, imageContent, content) above an optional
 * text button and up to two CTA buttons, with an optional overlay drawn over all of it.
 */
public final class BaseCommonView {
    /**
     * changed and changed1 hold three bits per argument, starting at bit 1, in parameter order;
     * changed1 restarts at ctasDisabled. defaultBits holds one bit per argument across all
     * seventeen, from 0x0001 for imageContent to 65536 for mainCtaClicked.
     */
    public static final void render(
            final p_2<? super k_2, ? super Integer, c0_2> imageContent,
            final String title,
            final p_2<? super k_2, ? super Integer, c0_2> content,
            final boolean doShowCta1,
            final boolean doShowCta2,
            final String cta1Text,
            final String cta2Text,
            final a_2<c0_2> cta1Clicked,
            final a_2<c0_2> cta2Clicked,
            final boolean showOverlay,
            final boolean ctasDisabled,
            final boolean titleBelowContent,
            final z1_2 scaffoldState,
            final String subtitle,
            boolean cta2Disabled,
            final String mainCtaText,
            final a_2<c0_2> mainCtaClicked,
            k_2 composer,
            int changed,
            int changed1,
            int defaultBits
    ) {
        int argsMask = changed;
        int paramMask = changed1;
        String titleLocal;
        z1_2 scaffoldLocal;
        String subtitleLocal;
        String laterLocal;
        a_2<c0_2> laterClickAction;

        // Only these six arguments go through j. title, subtitle, mainCtaText and mainCtaClicked
        // fall back to null when defaulted below, so they may be null.
        wy.p_2.j(imageContent, "imageContent");
        wy.p_2.j(content, "content");
        wy.p_2.j(cta1Text, "cta1Text");
        wy.p_2.j(cta2Text, "cta2Text");
        wy.p_2.j(cta1Clicked, "cta1Clicked");
        wy.p_2.j(cta2Clicked, "cta2Clicked");

        k_2 startedComposer = composer.i(-746671926);

        // Each slot is set to 6 when defaulted, or to 4 or 2 by the check's result when the caller
        // left the slot at 0. Title, for example, uses bits 4-6 (0x70): 48, 32 or 16.
        if ((defaultBits & 0x0001) != 0) {
            argsMask = changed | 6;
        } else if ((changed & 0x000E) == 0) {
            argsMask = (startedComposer.B(imageContent) ? 4 : 2) | changed;
        }

        if ((defaultBits & 0x0002) != 0) {
            argsMask |= 48;
        } else if ((changed & 0x0070) == 0) {
            argsMask |= startedComposer.R(title) ? 32 : 16;
        }

        if ((defaultBits & 0x0004) != 0) {
            argsMask |= 384;
        } else if ((changed & 0x0380) == 0) {
            argsMask |= startedComposer.B(content) ? 256 : 128;
        }

        if ((defaultBits & 0x0008) != 0) {
            argsMask |= 3072;
        } else if ((changed & 0x1C00) == 0) {
            argsMask |= startedComposer.a(doShowCta1) ? 2048 : 1024;
        }

        if ((defaultBits & 0x0010) != 0) {
            argsMask |= 24576;
        } else if ((changed & 0xE000) == 0) {
            argsMask |= startedComposer.a(doShowCta2) ? 16384 : 8192;
        }

        if ((defaultBits & 0x0020) != 0) {
            argsMask |= 196608;
        } else if ((changed & 0x70000) == 0) {
            argsMask |= startedComposer.R(cta1Text) ? 131072 : 65536;
        }

        if ((defaultBits & 0x0040) != 0) {
            argsMask |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            argsMask |= startedComposer.R(cta2Text) ? 1048576 : 524288;
        }

        if ((defaultBits & 0x0080) != 0) {
            argsMask |= 12582912;
        } else if ((changed & 0x1C00000) == 0) {
            argsMask |= startedComposer.B(cta1Clicked) ? 8388608 : 4194304;
        }

        if ((defaultBits & 0x0100) != 0) {
            argsMask |= 100663296;
        } else if ((changed & 0xE000000) == 0) {
            argsMask |= startedComposer.B(cta2Clicked) ? 67108864 : 33554432;
        }

        if ((defaultBits & 0x0200) != 0) {
            argsMask |= 805306368;
        } else if ((changed & 0x70000000) == 0) {
            argsMask |= startedComposer.a(showOverlay) ? 536870912 : 268435456;
        }

        // The second mask starts again at bit 1, while defaultBits keeps counting from 0x0400.
        if ((defaultBits & 0x0400) != 0) {
            paramMask = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            paramMask = changed1 | (startedComposer.a(ctasDisabled) ? 4 : 2);
        }

        if ((defaultBits & 0x0800) != 0) {
            paramMask |= 48;
        } else if ((changed1 & 112) == 0) {
            paramMask |= startedComposer.a(titleBelowContent) ? 32 : 16;
        }

        // a remembered default leaves the scaffold state's stability unknown
        if ((changed1 & 896) == 0) {
            paramMask |= (defaultBits & 4096) != 0 || !startedComposer.R(scaffoldState) ? 128 : 256;
        }

        if ((defaultBits & 8192) != 0) {
            paramMask |= 3072;
        } else if ((changed1 & 7168) == 0) {
            paramMask |= startedComposer.R(subtitle) ? 2048 : 1024;
        }

        if ((defaultBits & 16384) != 0) {
            paramMask |= 24576;
        } else if ((changed1 & 57344) == 0) {
            paramMask |= startedComposer.a(cta2Disabled) ? 16384 : 8192;
        }

        if ((defaultBits & 32768) != 0) {
            paramMask |= 196608;
        } else if ((changed1 & 458752) == 0) {
            paramMask |= startedComposer.R(mainCtaText) ? 131072 : 65536;
        }

        if ((defaultBits & 65536) != 0) {
            paramMask |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            paramMask |= startedComposer.B(mainCtaClicked) ? 1048576 : 524288;
        }

        // skip when nothing changed and the composer allows skipping
        if ((argsMask & 0x5b6db6db) == 306783378 && (paramMask & 0x2db6db) == 599186 && startedComposer.j()) {
            startedComposer.J();
            titleLocal = title;
            scaffoldLocal = scaffoldState;
            subtitleLocal = subtitle;
            laterLocal = mainCtaText;
            laterClickAction = mainCtaClicked;
        } else {
            startedComposer.C();
            // The restart below sets bit 0 and passes back the values resolved on the earlier
            // pass. Keeping them here stops the defaults from being recomputed, so a remembered
            // scaffold state is not replaced.
            if ((changed & 1) != 0 && !startedComposer.L()) {
                startedComposer.J();
                if ((defaultBits & 4096) != 0) {
                    // -897 is ~896, which clears the scaffold slot (bits 7-9) to 0. A defaulted
                    // scaffold state is then never reported as 2 or 4.
                    paramMask &= -897;
                }
                titleLocal = title;
                scaffoldLocal = scaffoldState;
                subtitleLocal = subtitle;
                laterLocal = mainCtaText;
                laterClickAction = mainCtaClicked;
            } else {
                if ((defaultBits & 2) != 0) {
                    titleLocal = null;
                } else {
                    titleLocal = title;
                }

                if ((defaultBits & 4096) != 0) {
                    // The default scaffold state is built through the composer, not passed in.
                    scaffoldLocal = x1_2.f(null, null, startedComposer, 0, 3);
                    paramMask &= -897;
                } else {
                    scaffoldLocal = scaffoldState;
                }

                if ((defaultBits & 8192) != 0) {
                    subtitleLocal = null;
                } else {
                    subtitleLocal = subtitle;
                }

                if ((defaultBits & 16384) != 0) {
                    // Reassigning the parameter keeps the default in one place; the copies below
                    // carry it into the lambdas and the restart.
                    cta2Disabled = false;
                }

                laterLocal = (defaultBits & 32768) != 0 ? null : mainCtaText;

                if ((defaultBits & 65536) != 0) {
                    laterClickAction = null;
                } else {
                    laterClickAction = mainCtaClicked;
                }
            }

            // Local classes can only capture effectively final locals. argsMask and paramMask are
            // reassigned above, so they are captured through these copies.
            final int paramState = paramMask;
            startedComposer.u();

            if (m_2.K()) {
                m_2.V(-746671926, argsMask, paramState, "com.mirodor.app.ui.base.BaseCommonView (BaseCommonView.kt:16)");
            }

            g_2.a_2 modifierCompanion = g_2.c0_3;
            g_2 modifierFull = d1_2.d(modifierCompanion);
            startedComposer.y(733328855);
            b_2.a_2 alignmentCompanion = b_2.a;
            e0_2 boxMeasure = h_2.h(alignmentCompanion.o(), false, startedComposer, 0);
            startedComposer.y(-1323940314);
            u_2 localMap = startedComposer.p();
            x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
            a_2<x1.g_2> materialized = nodeCompanion.a();
            q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> materialize = v_2.b(modifierFull);
            final int changedLocal = argsMask;

            if (!(startedComposer.k() instanceof e_2)) {
                r0.h_2.c();
            }
            startedComposer.E();

            if (startedComposer.g()) {
                startedComposer.H(materialized);
            } else {
                startedComposer.r();
            }

            k_2 composerBox = o2_2.a(startedComposer);
            o2_2.c(composerBox, boxMeasure, nodeCompanion.d());
            o2_2.c(composerBox, localMap, nodeCompanion.f());

            materialize.C0(t1_2.a(t1_2.b(startedComposer)), startedComposer, 0);
            startedComposer.y(2058660585);
            i_2 boxScope = j_2.a;
            final String titleCaptured = titleLocal;
            final String subtitleCaptured = subtitleLocal;
            final String laterCaptured = laterLocal;
            final a_2<c0_2> laterActionCaptured = laterClickAction;
            // cta2Disabled is a reassigned parameter, so it needs an effectively final copy to be
            // captured.
            final boolean cta2DisabledLocal = cta2Disabled;

            // Body passed to x1_2.a: a column holding the weighted list, the optional text button,
            // then a full-width box for the two CTAs.
            final class ScaffoldContent extends wy.q_2 implements q_2 {
                ScaffoldContent() {
                    super(3);
                }

                @Override
                public Object C0(Object p1, Object p2, Object p3) {
                    renderScaffold((k0_2) p1, (k_2) p2, ((Number) p3).intValue());
                    return c0_2.a;
                }

                public final void renderScaffold(k0_2 innerPadding, k_2 innerComposer, int extraIndex) {
                    wy.p_2.j(innerPadding, "it");
                    // 81 selects bits 0, 4 and 6, and 16 is bit 4. The work is skipped only when
                    // bit 4 is set, bits 0 and 6 are clear, and j() agrees.
                    if ((extraIndex & 81) == 16 && innerComposer.j()) {
                        innerComposer.J();
                    } else {
                        if (m_2.K()) {
                            m_2.V(-1685131514, extraIndex, -1,
                                    "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous> (BaseCommonView.kt:39)");
                        }

                        b_2.a_2 alignments = b_2.a;
                        b_2.b_3 bCenterAlignment = alignments.g();

                        innerComposer.y(-483455358);
                        g_2.a_2 base = g_2.c0_3;
                        e0_2 colMeasure = n_2.a(f_2.a.g(), bCenterAlignment, innerComposer, 48);
                        innerComposer.y(-1323940314);
                        u_2 innerLocalMap = innerComposer.p();
                        x1.g_2.a_2 innerNodeCompanion = x1.g_2.p0;
                        a_2<x1.g_2> innerMaterialized = innerNodeCompanion.a();
                        q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> innerMaterialize = v_2.b(base);

                        if (!(innerComposer.k() instanceof e_2)) {
                            r0.h_2.c();
                        }
                        innerComposer.E();

                        if (innerComposer.g()) {
                            innerComposer.H(innerMaterialized);
                        } else {
                            innerComposer.r();
                        }

                        k_2 innerComposerCol = o2_2.a(innerComposer);
                        o2_2.c(innerComposerCol, colMeasure, innerNodeCompanion.d());
                        o2_2.c(innerComposerCol, innerLocalMap, innerNodeCompanion.f());

                        innerMaterialize.C0(t1_2.a(t1_2.b(innerComposer)), innerComposer, 0);

                        innerComposer.y(2058660585);

                        o_2 scopeInner = b0.p_2.a;

                        // The list gets weight 0.8F within the column; the button box below has
                        // none.
                        g_2 weighted = o_2.b(scopeInner, base, 0.8F, false, 2, null);

                        b_2.b_3 startAlignment = alignments.g();

                        innerComposer.y(-568225417);
                        // Uses | rather than || so every R call runs on every pass, whatever an
                        // earlier one returned.
                        boolean contentChanged =
                                innerComposer.R(titleBelowContent)
                                        | innerComposer.R(titleCaptured)
                                        | innerComposer.R(subtitleCaptured)
                                        | innerComposer.R(imageContent)
                                        | innerComposer.R(scopeInner)
                                        | innerComposer.R(content);

                        Object lazyScope = innerComposer.z();
                        if (contentChanged || lazyScope == k_2.a.a()) {
                            // The list builder receives both masks; each item shifts out its own
                            // argument's slot from them.
                            lazyScope = new LazyColumnContent(
                                    titleBelowContent,
                                    titleCaptured,
                                    subtitleCaptured,
                                    changedLocal,
                                    paramState,
                                    imageContent,
                                    scopeInner,
                                    content);
                            innerComposer.s(lazyScope);
                        }
                        innerComposer.P();

                        c0.e_2.a(
                                weighted,
                                null,
                                null,
                                false,
                                null,
                                startAlignment,
                                null,
                                false,
                                (l_2) lazyScope,
                                innerComposer,
                                196608,
                                222);

                        innerComposer.y(788097453);

                        // The text button exists only when mainCtaText is non-null. Its handler
                        // may still be null, so it goes through NullableClickAction.
                        if (laterCaptured != null) {
                            innerComposer.y(1157296644);
                            boolean closeChanged = innerComposer.R(laterActionCaptured);
                            Object closeAction = innerComposer.z();

                            if (closeChanged || closeAction == k_2.a.a()) {
                                closeAction = new NullableClickAction(laterActionCaptured);
                                innerComposer.s(closeAction);
                            }
                            innerComposer.P();

                            l0.j_2.c(
                                    (a_2) closeAction,
                                    androidx.compose.foundation.layout.d_2.m(scopeInner.c(g_2.c0_3, b_2.a.k()),
                                            p2.g_2.f(16),
                                            0.0F,
                                            0.0F,
                                            p2.g_2.f(24),
                                            6,
                                            null),
                                    !ctasDisabled,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (q_2) y0.c_2.b(innerComposer, 1342286840, true,
                                            new CtaOneLabel(laterCaptured, paramState)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }
                        innerComposer.P();

                        g_2.a_2 rowBase = g_2.c0_3;
                        g_2 fullWidth = androidx.compose.foundation.layout.g_2.h(rowBase, 0.0F, 1, null);
                        // 16 on both sides and 24 at the bottom for the CTA box.
                        float ctaPadding = 16;
                        g_2 ctaModifier = androidx.compose.foundation.layout.d_2.m(fullWidth, p2.g_2.f(ctaPadding), 0.0F,
                                p2.g_2.f(ctaPadding), p2.g_2.f(24), 2, null);
                        innerComposer.y(733328855);
                        b_2.a_2 boxAlignments = b_2.a;
                        e0_2 ctaMeasure = h_2.h(boxAlignments.o(), false, innerComposer, 0);
                        innerComposer.y(-1323940314);
                        u_2 ctaLocalMap = innerComposer.p();
                        x1.g_2.a_2 ctaNodeCompanion = x1.g_2.p0;
                        a_2<x1.g_2> ctaMaterialized = ctaNodeCompanion.a();
                        q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> ctaMaterialize = v_2.b(ctaModifier);

                        if (!(innerComposer.k() instanceof e_2)) {
                            r0.h_2.c();
                        }
                        innerComposer.E();

                        if (innerComposer.g()) {
                            innerComposer.H(ctaMaterialized);
                        } else {
                            innerComposer.r();
                        }

                        k_2 ctaComposerBox = o2_2.a(innerComposer);
                        o2_2.c(ctaComposerBox, ctaMeasure, ctaNodeCompanion.d());
                        o2_2.c(ctaComposerBox, ctaLocalMap, ctaNodeCompanion.f());

                        ctaMaterialize.C0(t1_2.a(t1_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.y(2058660585);
                        i_2 ctaBox = j_2.a;

                        innerComposer.y(-1256052197);

                        if (doShowCta1) {
                            innerComposer.y(1157296644);
                            boolean cta1Changed = innerComposer.R(cta1Clicked);
                            Object cta1ActionObj = innerComposer.z();
                            if (cta1Changed || cta1ActionObj == k_2.a.a()) {
                                cta1ActionObj = new NonNullClickAction(cta1Clicked);
                                innerComposer.s(cta1ActionObj);
                            }
                            innerComposer.P();

                            l0.j_2.c(
                                    (a_2) cta1ActionObj,
                                    ctaBox.b(rowBase, boxAlignments.d()),
                                    !ctasDisabled,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (q_2) y0.c_2.b(innerComposer, 1710649010, true,
                                            new CtaTwoLabel(cta1Text, changedLocal)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }
                        innerComposer.P();

                        innerComposer.y(788098727);

                        if (doShowCta2) {
                            innerComposer.y(1157296644);
                            boolean cta2Changed = innerComposer.R(cta2Clicked);
                            Object cta2ActionObj = innerComposer.z();
                            if (cta2Changed || cta2ActionObj == k_2.a.a()) {
                                cta2ActionObj = new ClickAction(cta2Clicked);
                                innerComposer.s(cta2ActionObj);
                            }
                            innerComposer.P();

                            // The second CTA is enabled only when both ctasDisabled and
                            // cta2Disabled are false; the first depends on ctasDisabled alone.
                            l0.j_2.a(
                                    (a_2) cta2ActionObj,
                                    ctaBox.b(rowBase, boxAlignments.c()),
                                    !ctasDisabled && !cta2DisabledLocal,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (q_2) y0.c_2.b(innerComposer, -1905454840, true,
                                            new CtaThreeLabel(cta2Text, changedLocal)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }

                        // Each P()/t() pairs with a y()/E() above, innermost first. The first
                        // closes the doShowCta2 group, the next four close the CTA box, and the
                        // last four close the column. Changing the order or count unbalances them.
                        innerComposer.P();
                        innerComposer.P();
                        innerComposer.t();
                        innerComposer.P();
                        innerComposer.P();
                        innerComposer.P();
                        innerComposer.t();
                        innerComposer.P();
                        innerComposer.P();

                        if (m_2.K()) {
                            m_2.U();
                        }
                    }
                }
            }

            // The last-but-two argument moves the scaffold slot (bits 7-9 of paramState) into the
            // second argument's slot, bits 4-6. For example 256 >> 3 & 112 = 32.
            x1_2.a(
                    null,
                    scaffoldLocal,
                    null,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0.0F,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    (q_2) y0.c_2.b(startedComposer, -1685131514, true, new ScaffoldContent()),
                    startedComposer,
                    paramState >> 3 & 112,
                    12582912,
                    131069);

            startedComposer.y(2131410978);
            // The overlay is emitted after the scaffold inside the same outer box, aligned with
            // e().
            if (showOverlay) {
                v1_2.a(boxScope.b(modifierCompanion, alignmentCompanion.e()), 0L, 0.0F, 0L, 0, startedComposer, 0, 30);
            }
            startedComposer.P();

            // These close the outer box opened before the scaffold: 2058660585, E(), -1323940314,
            // 733328855.
            startedComposer.P();
            startedComposer.t();
            startedComposer.P();
            startedComposer.P();

            if (m_2.K()) {
                m_2.U();
            }
        }

        // The restart is registered only when l() returns non-null.
        r1_2 scopeUpdate = startedComposer.l();

        if (scopeUpdate != null) {
            final String titleForRestart = titleLocal;
            final z1_2 scaffoldForRestart = scaffoldLocal;
            final String subtitleForRestart = subtitleLocal;
            final boolean cta2DisabledForRestart = cta2Disabled;
            final String laterForRestart = laterLocal;
            final a_2<c0_2> laterActionForRestart = laterClickAction;

            final class Recompose extends wy.q_2 implements p_2 {
                Recompose() {
                    super(2);
                }

                public final void recompose(k_2 restartComposer, int ignored) {
                    // Passes the caller's changed with bit 0 set and the original changed1, not
                    // the computed masks, together with the already resolved defaults.
                    BaseCommonView.render(
                            imageContent,
                            titleForRestart,
                            content,
                            doShowCta1,
                            doShowCta2,
                            cta1Text,
                            cta2Text,
                            cta1Clicked,
                            cta2Clicked,
                            showOverlay,
                            ctasDisabled,
                            titleBelowContent,
                            scaffoldForRestart,
                            subtitleForRestart,
                            cta2DisabledForRestart,
                            laterForRestart,
                            laterActionForRestart,
                            restartComposer,
                            l1_2.a(changed | 1),
                            l1_2.a(changed1),
                            defaultBits);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((k_2) p1, ((Number) p2).intValue());
                    return c0_2.a;
                }
            }
            scopeUpdate.a(new Recompose());
        }
    }
}
