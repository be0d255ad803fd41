package customviews.compose;

import androidx.compose.material3.u1_2;

import b0.r0_2;

import r0.l1_2;
import r0.r1_2;

public final class SimpleRoundLetteredButtonKt {
    /**
     * Round outlined button that shows text. Width defaults to 40 dp and onClick to a no-op.
     * buttonData supplies the border colour and the button colours.
     */
    public static final void SimpleRoundButton(String text, float width, SimpleRoundButtonData buttonData, d1.g_2 modifier,
            vy.a_2<jy.c0_2> onClick, r0.k_2 composer, int changed, int defaults) {
        // Each argument owns 3 bits, from bit 1 upward: text 0xe, width 0x70, buttonData 0x380,
        // modifier 0x1c00, onClick 0xe000. A defaulted argument writes 0b11 into its slot;
        // otherwise the check writes 0b10 or 0b01.
        int dirty = changed;
        wy.p_2.j(text, "text");
        wy.p_2.j(buttonData, "buttonData");
        r0.k_2 composer2 = composer.i(948517898);
        // collect which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        }
        else if ((changed & 0xe) == 0) {
            dirty = (composer2.R(text) ? 4 : 2) | changed;
        }
        int widthDefaulted = defaults & 2;
        if (widthDefaulted != 0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x70) == 0) {
            dirty |= composer2.b(width) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x380) == 0) {
            dirty |= composer2.R(buttonData) ? 256 : 128;
        }
        int modifierDefaulted = defaults & 8;
        d1.g_2 buttonModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0xc00;
            buttonModifier = modifier;
        }
        else if ((changed & 0x1c00) == 0) {
            buttonModifier = modifier;
            dirty |= composer2.R(modifier) ? 2048 : 1024;
        }
        else {
            buttonModifier = modifier;
        }
        int onClickDefaulted = defaults & 0x10;
        vy.a_2 onClick2;
        if (onClickDefaulted != 0) {
            dirty |= 0x6000;
            onClick2 = onClick;
        }
        else if ((0xe000 & changed) == 0) {
            onClick2 = onClick;
            dirty |= composer2.B(onClick) ? 16384 : 8192;
        }
        else {
            onClick2 = onClick;
        }
        // 0xb6db tests bit 0 plus the low and high bit of each slot. 9362 = 0x2492 needs every low
        // bit set, every high bit clear and bit 0 clear, so any 0b10 slot forces the body to run.
        if ((0xb6db & dirty) == 9362 && composer2.j()) {
            composer2.J();
        }
        else {
            // Defaults are filled in only when the body runs. After a skip, the values passed in
            // are what the restarter hands on.
            if (widthDefaulted != 0) {
                width = p2.g_2.f(40);
            }
            if (modifierDefaulted != 0) {
                buttonModifier = d1.g_2.c0_3;
            }
            if (onClickDefaulted != 0) {
                onClick2 = SimpleRoundButtonEmptyClick.instance;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(948517898, dirty, -1, "com.mirodor.customviews.compose.SimpleRoundButton (SimpleRoundLetteredButton.kt:19)");
            }
            float oneDp = 1;
            d1.g_2 sizedModifier = androidx.compose.foundation.layout.g_2.r(androidx.compose.foundation.layout.d_2.m(buttonModifier, 0.0F,
                    0.0F, p2.g_2.f(oneDp), p2.g_2.f(oneDp), 3, null), width);
            h0.f_2 shape = h0.g_2.e();
            x.j_2 border = x.k_2.a(p2.g_2.f(oneDp), buttonData.getBorderColor());
            int contentFlags = dirty;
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
                    if ((innerChanged & 0x51) == 16 && innerComposer.j()) {
                        innerComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(989450456, innerChanged, -1,
                                    "com.mirodor.customviews.compose.SimpleRoundButton.<anonymous> (SimpleRoundLetteredButton.kt:39)");
                        }
                        // Defaults 122878 = 0x1DFFE sets every bit from 1 to 16 except 13, so only
                        // the text and the 1 at index 13 are supplied.
                        u1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, innerComposer,
                                contentFlags & 0xe, 3072, 122878);
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }
            }
            // dirty >> 12 & 0xe moves onClick's slot to the front. Defaults 260 = bits 2 and 8, so
            // the index-5 argument is supplied, unlike in CircularIconButton.
            androidx.compose.material3.l_2.b(onClick2, sizedModifier, false, shape, buttonData.getButtonColors(),
                    androidx.compose.material3.j_2.a.b(p2.g_2.f(oneDp), 0.0F, 0.0F, 0.0F, 0.0F, composer2,
                    androidx.compose.material3.j_2.o << 15 | 6, 30), border,
                    androidx.compose.foundation.layout.d_2.a(p2.g_2.f(0)), null,
                    (vy.q_2) y0.c_2.b(composer2, 989450456, true, new ButtonContent()), composer2, dirty >> 12 & 0xe | 0x30c00000, 260);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 scope = composer2.l();
        if (scope != null) {
            float widthFinal = width;
            d1.g_2 modifierFinal = buttonModifier;
            vy.a_2 onClickFinal = onClick2;
            final class Restarter extends wy.q_2 implements vy.p_2 {
                Restarter() {
                    super(2);
                }

                public final void recompose(r0.k_2 nextComposer, int ignored) {
                    SimpleRoundLetteredButtonKt.SimpleRoundButton(text, widthFinal, buttonData, modifierFinal, onClickFinal, nextComposer,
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
