package customviews.compose;

import androidx.compose.material3.u1_2;

import b0.r0_2;

import i1.h1_2;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

import theme.CustomColors;

public final class CircularIconButtonKt {
    /**
     * Lays out a column holding a 40 dp round outlined icon button, with a small label under it
     * when text is given. Only painter and contentDescription are required. Any other parameter
     * can be left to its default through the defaults mask.
     */
    public static final void CircularIconButton(l1.d_2 painter, String contentDescription, d1.g_2 modifier, boolean enabled, long iconColor,
            long buttonColor, long hoveredCircleColor, long contentColor, vy.a_2<jy.c0_2> onClick, String text, r0.k_2 composer,
            int changed, int defaults) {
        wy.p_2.j(painter, "painter");
        wy.p_2.j(contentDescription, "contentDescription");
        r0.k_2 composer2 = composer.i(1768656339);
        // each bit of "defaults" marks a parameter that takes its default value
        d1.g_2 modifier2;
        // Bit i belongs to parameter i. Modifier is index 2, so its bit is 1 << 2 = 4; text is
        // index 9, so its bit is 0x200. Painter and contentDescription have no bit.
        if ((defaults & 4) != 0) {
            modifier2 = d1.g_2.c0_3;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 8) != 0) {
            enabled = true;
        }
        long iconColor2 = (defaults & 0x10) != 0 ? h1_2.b.j() : iconColor;
        if ((defaults & 0x20) != 0) {
            buttonColor = CustomColors.INSTANCE.getButtonColor();
        }
        if ((defaults & 0x40) != 0) {
            hoveredCircleColor = CustomColors.INSTANCE.getHoveredCircleColor();
        }
        if ((defaults & 0x80) != 0) {
            contentColor = h1_2.b.d();
        }
        vy.a_2 onClick2 = (defaults & 0x100) != 0 ? CircularIconButtonEmptyClick.instance : onClick;
        String text2;
        if ((defaults & 0x200) != 0) {
            text2 = null;
        } else {
            text2 = text;
        }
        if (r0.m_2.K()) {
            r0.m_2.V(1768656339, changed, -1, "com.mirodor.customviews.compose.CircularIconButton (CircularIconbutton.kt:27)");
        }
        // changed gives each parameter 3 bits, starting at bit 1. Modifier (index 2) sits in bits
        // 7–9, so >> 6 & 0xe moves it down to bits 1–3.
        int columnFlags = changed >> 6 & 0xe;
        composer2.y(-483455358);
        b0.f_2.l_2 arrangement = b0.f_2.a.g();
        d1.b_2.a_2 alignment = d1.b_2.a;
        d1.b_2.b_3 horizontalAlignment = alignment.k();
        int measureFlags = columnFlags >> 3;
        v1.e0_2 measurePolicy = b0.n_2.a(arrangement, horizontalAlignment, composer2, measureFlags & 0xe | measureFlags & 0x70);
        composer2.y(-1323940314);
        r0.u_2 localMap = composer2.p();
        x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
        vy.a_2 onClickFinal = onClick2;
        vy.a_2<x1.g_2> constructor = nodeCompanion.a();
        long tint = iconColor2;
        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> materializerOf = v1.v_2.b(modifier2);
        int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer2.k() instanceof r0.e_2)) {
            r0.h_2.c();
        }
        composer2.E();
        if (composer2.g()) {
            composer2.H(constructor);
        } else {
            composer2.r();
        }
        r0.k_2 updater = o2_2.a(composer2);
        o2_2.c(updater, measurePolicy, nodeCompanion.d());
        o2_2.c(updater, localMap, nodeCompanion.f());
        materializerOf.C0(t1_2.a(t1_2.b(composer2)), composer2, materializerFlags >> 3 & 0x70);
        composer2.y(2058660585);
        b0.o_2 columnScope = b0.p_2.a;
        // a disabled button is drawn faded
        float alpha = enabled ? 1.0F : 0.3F;
        h0.f_2 shape = h0.g_2.e();
        // In this body hoveredCircleColor colours only the 2 dp border ring.
        x.j_2 border = x.k_2.a(p2.g_2.f(2), hoveredCircleColor);
        b0.k0_2 contentPadding = androidx.compose.foundation.layout.d_2.a(p2.g_2.f(0));
        androidx.compose.material3.j_2 buttonDefaults = androidx.compose.material3.j_2.a;
        // buttonColor is index 5 and sits in bits 16–18, so >> 15 & 0xe moves it into the first
        // slot. Defaults 14 sets bits 1–3, so the three 0L colours stay defaulted.
        int shiftedChanged = changed >> 15;
        androidx.compose.material3.i_2 colors = buttonDefaults.k(buttonColor, 0L, 0L, 0L, composer2,
                shiftedChanged & 0xe | androidx.compose.material3.j_2.o << 12, 14);
        long hoveredCircleColorFinal = hoveredCircleColor;
        d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
        d1.g_2 buttonModifier = androidx.compose.foundation.layout.g_2.r(
                f1.a_2.a(columnScope.c(modifierCompanion, alignment.g()), alpha), p2.g_2.f(40));
        final class ButtonContent extends wy.q_2 implements vy.q_2 {
            ButtonContent() {
                super(3);
            }

            @Override
            public Object C0(Object o, Object o1, Object o2) {
                content((r0_2) o, (r0.k_2) o1, ((Number) o2).intValue());
                return jy.c0_2.a;
            }

            public final void content(r0_2 $this$OutlinedButton, r0.k_2 innerComposer, int innerChanged) {
                wy.p_2.j($this$OutlinedButton, "$this$OutlinedButton");
                // 0x51 selects bits 0, 4 and 6. The icon is skipped only when bit 4 is the only
                // one of these that is set and innerComposer.j() holds.
                if ((innerChanged & 0x51) == 16 && innerComposer.j()) {
                    innerComposer.J();
                } else {
                    if (r0.m_2.K()) {
                        r0.m_2.V(1267402475, innerChanged, -1,
                                "com.mirodor.customviews.compose.CircularIconButton.<anonymous>.<anonymous> (CircularIconbutton.kt:53)");
                    }
                    l1.d_2 iconPainter = painter;
                    String iconDescription = contentDescription;
                    long iconTint = tint;
                    int outerChanged = changed;
                    // & 0x70 keeps contentDescription's slot in place. >> 3 & 0x1c00 moves
                    // iconColor (index 4) into the index-3 slot, where the tint is passed.
                    // Defaults 4 marks only the null at index 2.
                    androidx.compose.material3.k0_2.a(iconPainter, iconDescription, null, iconTint, innerComposer,
                            outerChanged & 0x70 | 8 | outerChanged >> 3 & 0x1c00, 4);
                    if (r0.m_2.K()) {
                        r0.m_2.U();
                    }
                }
            }
        }
        ButtonContent content = new ButtonContent();
        long buttonColorFinal = buttonColor;
        // >> 24 & 0xe moves onClick (index 8, bits 25–27) into the first slot. Defaults 292 = bits
        // 2, 5 and 8, which marks the false and the two nulls at those positions.
        androidx.compose.material3.l_2.b(onClickFinal, buttonModifier, false, shape, colors, null, border, contentPadding, null,
                (vy.q_2) y0.c_2.b(composer2, 1267402475, true, content), composer2, changed >> 24 & 0xe | 0x30c00000, 292);
        composer2.y(922391695);
        // the label is shown only when it is not empty
        if ((text2 != null && text2.length() != 0 ? 0 : 1) == 0) {
            long fontSize = p2.s_2.f(10);
            // Defaults 131056 sets bits 4–16, so only the text, modifier, contentColor and the 10
            // sp size are supplied. contentColor's slot reaches the third position through
            // shiftedChanged & 0x380.
            u1_2.b(text2,
                    androidx.compose.foundation.layout.d_2.m(columnScope.c(modifierCompanion, alignment.g()), 0.0F, p2.g_2.f(1), 0.0F,
                    0.0F, 13, null), contentColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer2, changed >> 27 & 0xe | 0xc00 | shiftedChanged & 0x380, 0, 131056);
        }
        // These five calls mirror, in reverse order, the four composer2.y(...) calls and the E()
        // at 72. Keep their counts and order matched.
        composer2.P();
        composer2.P();
        composer2.t();
        composer2.P();
        composer2.P();
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
        r1_2 scope = composer2.l();
        if (scope != null) {
            d1.g_2 modifierFinal = modifier2;
            boolean enabledFinal = enabled;
            long contentColorFinal = contentColor;
            String textFinal = text2;
            final class Restarter extends wy.q_2 implements vy.p_2 {
                Restarter() {
                    super(2);
                }

                public final void recompose(r0.k_2 nextComposer, int ignored) {
                    // The restart passes the resolved values with the same defaults mask, so
                    // defaulted parameters are resolved again.
                    CircularIconButtonKt.CircularIconButton(painter, contentDescription, modifierFinal, enabledFinal, tint,
                            buttonColorFinal, hoveredCircleColorFinal, contentColorFinal, onClickFinal, textFinal, nextComposer,
                            l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((r0.k_2) o, ((Number) o1).intValue());
                    return jy.c0_2.a;
                }
            }
            scope.a(new Restarter());
        }
    }
}
