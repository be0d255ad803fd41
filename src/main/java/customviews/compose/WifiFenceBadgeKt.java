/*
 * Draws a surface, colored from ht.BatteryColors.badgeBackground and not enabled, holding the
 * ht.Strings.wifiFenceLabel text in AutoResizeText. The text style is resolved in the outer body
 * and captured by the inner content lambda. The content is built through y0.c_2.b. Both the outer
 * body and the content skip their work through J() when their flag tests and j() allow it. Each
 * run registers a rerun of WifiFenceBadge on the value from l() when that value is non-null.
 */
package customviews.compose;

import b0.r0_2;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import r0.k_2;
import r0.l1_2;
import r0.m_2;
import r0.r1_2;

public final class WifiFenceBadgeKt {

    /**
     * The body runs when changed is nonzero or j() returns false; otherwise J() is called and
     * nothing is built.
     */
    public static final void WifiFenceBadge(k_2 composer, int changed) {
        k_2 $composer = composer.i(-1329813765);
        if (changed != 0 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(-1329813765, changed, -1,
                    "com.mirodor.customviews.compose.WifiFenceBadge (WifiFenceBadge.kt:21)");
            }
            // Read once per run and captured by the content lambda below, so the label's size
            // range uses the style resolved on this pass.
            d2.h0_2 textStyle = androidx.compose.material3.o0_2.a.c($composer, androidx.compose.material3.o0_2.b).b();
            // Only the first color slot is given a value; the five 0L arguments are left for
            // l0.q_2.a to fill.
            l0.p_2 colors = l0.q_2.a.a(
                a2.b_2.a(ht.BatteryColors.badgeBackground, $composer, 0) ,0L,0L,0L,0L,0L, $composer, l0.q_2.f << 18, 62);

            // With EmptyAction as the click callback, any click that reaches the surface has no
            // effect.
            Function0<Unit> function0 = EmptyAction.INSTANCE;
            h0.f_2 build$iv = h0.g_2.a(45);
            d1.g_2 modifier$iv = androidx.compose.foundation.layout.g_2.C(d1.g_2.c0_3, null, false, 3, null);

            boolean enabled = false;

            // The content lambda is wrapped with key -1025381678, the same key its own trace call
            // uses.
            l0.r_2.a(function0, modifier$iv, enabled, null, build$iv, null, colors, null,
                (Function3) y0.c_2.b($composer, -1025381678, true,
                    new Function3() {

                        @Override
                        public Object invoke(Object arg1, Object arg2, Object arg3) {
                            render((r0_2)arg1, (k_2)arg2, ((Number)arg3).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void render(r0_2 this_Surface, k_2 composer, int i) {
                            // The content is built unless the bitmask test on i gives 16 and j()
                            // is true, in which case J() is called instead.
                            if ((i & 0x51) != 16 || !composer.j()) {
                                if (m_2.K()) {
                                    m_2.V(-1025381678, i, -1,
                                        "com.mirodor.customviews.compose.WifiFenceBadge.<anonymous> (WifiFenceBadge.kt:30)");
                                }

                                String text = a2.g_2.b(ht.Strings.wifiFenceLabel, composer, 0);
                                long getDefaultTextColor = h1_2.b.j();
                                int align = o2.j_2.b.a();

                                // The font size range runs from p2.s_2.f(8) up to textStyle.l(),
                                // taken from the style captured above.
                                FontSizeRange createFontSizeRange = AutoResizeTextKt.createFontSizeRange(p2.s_2.f(8), textStyle.l());
                                int overflow = o2.t_2.a.b();

                                // Receives the label, the size range, the color from h1_2.b.j(),
                                // the alignment wrapped by o2.j_2.g and the overflow from
                                // o2.t_2.a.b().
                                AutoResizeTextKt.AutoResizeText(text, createFontSizeRange,
                                null, getDefaultTextColor, null, null, null, 0L, null,
                                o2.j_2.g(align), 0L, overflow, false, 1,
                                false, null, composer, 3072, 3120, 54772);
                                if (m_2.K()) {
                                    m_2.U();
                                }
                            } else {
                                composer.J();
                            }
                        }
                    }),
                $composer, 100663350, 0xac);

            if (m_2.K()) {
                m_2.U();
            }
        } else {
            $composer.J();
        }

        // When l() returns non-null, the registered function calls WifiFenceBadge again with
        // changed passed through l1_2.a(changed | 1).
        r1_2 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2() {

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    render((k_2)arg1, ((Number)arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int i) {
                    WifiFenceBadge(composer, l1_2.a(changed | 1));
                }
            });
        }
    }
}
