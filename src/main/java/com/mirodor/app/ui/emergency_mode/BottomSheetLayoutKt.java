package com.mirodor.app.ui.emergency_mode;

import b0.i_2;

import i2.b0_2;

import jy.c0_2;

import l0.f1_2;
import l0.j3_2;
import l0.l1_2;

import p2.s_2;

import r0.o2_2;
import r0.r1_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

/**
 * Holds only the static BottomSheetLayout function; the class keeps no state of its own.
 */
public final class BottomSheetLayoutKt {

    /**
     * A bottom sheet layout with a title, a close button, custom content, a confirm button and a
     * bottom description.
     *
     * @param title The title text displayed at the top of the bottom sheet.
     * @param buttonText The text for the confirm button.
     * @param bottomDescription The description displayed below the confirm button.
     * @param goBack Action triggered when the close icon is clicked.
     * @param confirmButtonClicked Action triggered when the confirm button is clicked.
     * @param isVisible Whether the confirm button is enabled; changes are cross-faded.
     * @param isLoading Whether a loading indicator is shown instead of the button text.
     * @param content The content shown between the header and the confirm button, empty by default.
     */
    public static final void BottomSheetLayout(String title, String buttonText, String bottomDescription,
            vy.a_2<c0_2> goBack, vy.a_2<c0_2> confirmButtonClicked, boolean isVisible, boolean isLoading,
            vy.p_2<? super r0.k_2, ? super Integer, c0_2> content, r0.k_2 composer, int changed, int defaults) {
        // Compose change flags, three bits per parameter
        int dirty = changed;
        wy.p_2.j(title, "title");
        wy.p_2.j(buttonText, "buttonText");
        wy.p_2.j(bottomDescription, "bottomDescription");
        wy.p_2.j(goBack, "goBack");
        wy.p_2.j(confirmButtonClicked, "confirmButtonClicked");
        r0.k_2 restarted = composer.i(1929377341);
        // Title uses bits 1-3 of dirty and each later parameter sits three bits higher, so
        // isLoading uses bits 19-21 and content bits 22-24. A set default bit writes 3 into the
        // slot (6 for title, 3 << 1). Otherwise a true result writes 2 into the slot and a false
        // result writes 1.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restarted.R(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restarted.R(buttonText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restarted.R(bottomDescription) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restarted.B(goBack) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restarted.B(confirmButtonClicked) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= restarted.a(isVisible) ? 131072 : 65536;
        }
        int loadingBits;
        if ((defaults & 0x40) != 0) {
            // 1572864 is 3 << 19, the defaulted value in the isLoading slot.
            loadingBits = 1572864;
            dirty |= loadingBits;
        } else if ((0x380000 & changed) == 0) {
            loadingBits = restarted.a(isLoading) ? 1048576 : 524288;
            dirty |= loadingBits;
        }
        int contentDefault = defaults & 0x80;
        vy.p_2 contentLambda;
        if (contentDefault != 0) {
            dirty |= 0xc00000;
            contentLambda = content;
        } else if ((0x1c00000 & changed) == 0) {
            contentLambda = content;
            dirty |= restarted.B(content) ? 8388608 : 4194304;
        } else {
            contentLambda = content;
        }
        // Skips only when bit 0 is clear and every slot reads 1: 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304 = 4793490. The mask keeps bit 0 and the low and top bits of
        // each slot. A defaulted slot (3) therefore also matches, while a slot holding 2 does not.
        if ((dirty & 0x16db6db) == 4793490 && restarted.j()) {
            restarted.J();
        } else {
            // The empty default content is swapped in only on this path. On the skip path
            // contentLambda stays as passed, and the restart block hands it back with the same
            // defaults, so the swap repeats there.
            contentLambda = contentDefault != 0 ? ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda1() : contentLambda;
            if (r0.m_2.K()) {
                r0.m_2.V(1929377341, dirty, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout (BottomSheetLayout.kt:25)");
            }
            d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
            d1.g_2 widthLimited = androidx.compose.foundation.layout.g_2.b(modifierCompanion, p2.g_2.f(400), 0.0F, 2, null);
            float zero = 0;
            float cornerRadius;
            // Only the first two corner sizes are 20; the last two are 0.
            d1.g_2 clipped = f1.f_2.a(widthLimited,
                    new h0.f_2(h0.c_2.b(p2.g_2.f(cornerRadius = 20)), h0.c_2.b(p2.g_2.f(cornerRadius)),
                            h0.c_2.b(p2.g_2.f(zero)), h0.c_2.b(p2.g_2.f(zero))));
            l1_2 theme = l1_2.a;
            int themeKey = l1_2.b;
            d1.g_2 columnModifier = x.g_2.b(clipped, theme.a(restarted, themeKey).c(), null, 2, null);
            restarted.y(-483455358);
            b0.f_2.l_2 verticalArrangement = b0.f_2.a.g();
            d1.b_2.a_2 alignment = d1.b_2.a;
            e0_2 columnPolicy = b0.n_2.a(verticalArrangement, alignment.k(), restarted, 0);
            restarted.y(-1323940314);
            u_2 columnLocals = restarted.p();
            x1.g_2.a_2 nodeFactory = x1.g_2.p0;
            vy.a_2<x1.g_2> columnConstructor = nodeFactory.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> columnSkippable = v_2.b(columnModifier);
            if (!(restarted.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(columnConstructor);
            } else {
                restarted.r();
            }
            r0.k_2 columnUpdater = o2_2.a(restarted);
            o2_2.c(columnUpdater, columnPolicy, nodeFactory.d());
            o2_2.c(columnUpdater, columnLocals, nodeFactory.f());
            columnSkippable.C0(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            b0.o_2 columnScope = b0.p_2.a;
            float startPadding = p2.g_2.f(zero);
            // This 24 is reused for the header, close icon, button and description offsets, so
            // changing it moves all four.
            float horizontalPadding = 24;
            // Header with the title and close button
            d1.g_2 headerModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(
                    modifierCompanion, startPadding, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(16)), 0.0F, 1,
                    null);
            restarted.y(733328855);
            e0_2 headerPolicy = b0.h_2.h(alignment.o(), false, restarted, 0);
            restarted.y(-1323940314);
            u_2 headerLocals = restarted.p();
            vy.a_2<x1.g_2> headerConstructor = nodeFactory.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> headerSkippable = v_2.b(headerModifier);
            if (!(restarted.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(headerConstructor);
            } else {
                restarted.r();
            }
            r0.k_2 headerUpdater = o2_2.a(restarted);
            o2_2.c(headerUpdater, headerPolicy, nodeFactory.d());
            o2_2.c(headerUpdater, headerLocals, nodeFactory.f());
            headerSkippable.C0(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            i_2 boxScope = b0.j_2.a;
            long titleSize = s_2.f(20);
            b0_2 titleWeight = b0_2.c.c();
            o2.j_2.a_2 textAligns = o2.j_2.b;
            int titleAlign = textAligns.a();
            long titleColor = theme.a(restarted, themeKey).i();
            // dirty & 0xe passes the title slot through as this call's first slot. 130512 leaves
            // bits 0-3, 5 and 9 clear, matching the six arguments given: text, modifier, color,
            // size, weight and alignment. Every other argument takes its default.
            j3_2.b(title, boxScope.b(androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null),
                    alignment.e()), titleColor, titleSize, null, titleWeight, null, 0L, null, o2.j_2.g(titleAlign), 0L, 0,
                    false, 0, 0, null, null, restarted, dirty & 0xe | 0x30c00, 0, 130512);
            d1.g_2 closeModifier = androidx.compose.foundation.layout.d_2.m(boxScope.b(modifierCompanion, alignment.f()),
                    0.0F, 0.0F, p2.g_2.f(horizontalPadding), 0.0F, 11, null);
            vy.p_2<r0.k_2, Integer, c0_2> closeIcon = ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda2();
            int dirtyFlags = dirty;
            // dirtyFlags >> 9 & 0xe moves goBack's slot (bits 10-12) into bits 1-3, the first
            // slot, where goBack is passed. 12 marks the third and fourth arguments as defaulted.
            f1_2.a(goBack, closeModifier, false, null, closeIcon, restarted, dirtyFlags >> 9 & 0xe | 0x6000, 12);
            // These four calls close the header box. The content box repeats the same open and
            // close sequence, and the column's closing set comes last.
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            // Main content (customized by passing the content parameter)
            restarted.y(733328855);
            e0_2 contentPolicy = b0.h_2.h(alignment.o(), false, restarted, 0);
            restarted.y(-1323940314);
            u_2 contentLocals = restarted.p();
            vy.a_2<x1.g_2> contentConstructor = nodeFactory.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, c0_2> contentSkippable = v_2.b(modifierCompanion);
            if (!(restarted.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(contentConstructor);
            } else {
                restarted.r();
            }
            r0.k_2 contentUpdater = o2_2.a(restarted);
            o2_2.c(contentUpdater, contentPolicy, nodeFactory.d());
            o2_2.c(contentUpdater, contentLocals, nodeFactory.f());
            contentSkippable.C0(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            // Shifting by 21 moves content's slot (bits 22-24) into bits 1-3; the lambda receives
            // no other flags.
            contentLambda.invoke(restarted, dirtyFlags >> 21 & 0xe);
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            // Action button with loading state, cross-faded when its enabled state changes
            t.f1_2<Float> fadeSpec = new t.f1_2<>(500, 0, null, 6, null);
            d1.g_2 buttonModifier = androidx.compose.foundation.layout.d_2.m(columnScope.c(modifierCompanion,
                    alignment.g()), 0.0F, p2.g_2.f(horizontalPadding), 0.0F, 0.0F, 13, null);
            // Called with the Boolean supplied by the crossfade call below, not with isVisible
            // read directly.
            final class ConfirmButtonCrossfade extends wy.q_2 implements vy.q_2 {
                ConfirmButtonCrossfade() {
                    super(3);
                }

                @Override
                public Object C0(Object o, Object o1, Object o3) {
                    content((Boolean) o, (r0.k_2) o1, ((Number) o3).intValue());
                    return c0_2.a;
                }

                public final void content(boolean enabled, r0.k_2 buttonComposer, int buttonChanged) {
                    if ((buttonChanged & 0xe) == 0) {
                        buttonChanged |= buttonComposer.a(enabled) ? 4 : 2;
                    }
                    // 0x5b keeps bit 0 and the low and top bits of the first two slots. 18 is 2
                    // (first slot reads 1) plus 16 (second slot reads 1).
                    if ((buttonChanged & 0x5b) == 18 && buttonComposer.j()) {
                        buttonComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(-1480431384, buttonChanged, -1,
                                    "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous> (BottomSheetLayout.kt:86)");
                        }
                        d1.g_2 shapedModifier = androidx.compose.foundation.layout.g_2.b(f1.f_2.a(
                                androidx.compose.foundation.layout.g_2.h(d1.g_2.c0_3, 0.0F, 1, null),
                                h0.g_2.c(p2.g_2.f(20))), 0.0F, p2.g_2.f(64), 1, null);
                        float buttonPadding = 24;
                        d1.g_2 paddedModifier = androidx.compose.foundation.layout.d_2.l(shapedModifier,
                                p2.g_2.f(buttonPadding), p2.g_2.f(0), p2.g_2.f(buttonPadding), p2.g_2.f(12));
                        vy.a_2<c0_2> onConfirm = confirmButtonClicked;
                        // A new ConfirmClickAction is built only when R returns true for the
                        // callback or the stored value equals r0.k_2.a.a(). Otherwise the stored
                        // instance is reused.
                        buttonComposer.y(1157296644);
                        boolean callbackChanged = buttonComposer.R(onConfirm);
                        Object remembered = buttonComposer.z();
                        if (callbackChanged || remembered == r0.k_2.a.a()) {
                            remembered = new ConfirmClickAction(onConfirm);
                            buttonComposer.s(remembered);
                        }
                        buttonComposer.P();
                        // << 6 & 0x380 moves the enabled slot from bits 1-3 to bits 7-9, the third
                        // argument's slot, where enabled is passed. 504 marks arguments 3-8, the
                        // six nulls, as defaulted.
                        l0.j_2.a((vy.a_2) remembered, paddedModifier, enabled, null, null, null, null, null, null,
                                (vy.q_2) y0.c_2.b(buttonComposer, -848654600, true,
                                        new ButtonLabelContent(isLoading, buttonText, dirtyFlags)),
                                buttonComposer, buttonChanged << 6 & 0x380 | 0x30000000, 504);
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }
            }
            // isVisible's slot (bits 16-18) is shifted by 15 into the first slot. 8 marks only the
            // fourth argument, the null, as defaulted.
            s.h_2.a(isVisible, buttonModifier, fadeSpec, null,
                    y0.c_2.b(restarted, -1480431384, true, new ConfirmButtonCrossfade()), restarted,
                    dirtyFlags >> 15 & 0xe | 0x6180, 8);
            // Bottom description
            d1.g_2 descriptionModifier = columnScope.c(androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                    p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(22)),
                    alignment.g());
            long descriptionSize = s_2.f(14);
            int descriptionAlign = textAligns.a();
            long descriptionLineHeight = s_2.f(20);
            // bottomDescription's slot (bits 7-9) is shifted by 6 into the first slot. 129520
            // leaves bits 0-3, 9 and 10 clear: text, modifier, color, size, alignment and line
            // height. The rest take their defaults.
            j3_2.b(bottomDescription, descriptionModifier, theme.a(restarted, themeKey).i(), descriptionSize, null,
                    null, null, 0L, null, o2.j_2.g(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, null,
                    restarted, dirtyFlags >> 6 & 0xe | 0xc00, 6, 129520);
            // These four calls close the column opened at the top. The button and description are
            // emitted before them and so belong to it.
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // Reached on both the skip and the normal path, so a later re-run always gets the original
        // arguments.
        r1_2 recomposeScope = restarted.l();
        if (recomposeScope != null) {
            vy.p_2 finalContent = contentLambda;
            // Re-runs this composable when the scope is invalidated
            final class RestartBlock extends wy.q_2 implements vy.p_2 {
                RestartBlock() {
                    super(2);
                }

                public final void recompose(r0.k_2 nextComposer, int ignored) {
                    // Uses the caller's changed, not dirty, so every slot is derived again on the
                    // re-run. Bit 0 is ORed in before the value goes through r0.l1_2.a.
                    BottomSheetLayoutKt.BottomSheetLayout(title, buttonText, bottomDescription, goBack,
                            confirmButtonClicked, isVisible, isLoading, finalContent, nextComposer,
                            r0.l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((r0.k_2) o, ((Number) o1).intValue());
                    return c0_2.a;
                }
            }
            recomposeScope.a(new RestartBlock());
        }
    }
}
