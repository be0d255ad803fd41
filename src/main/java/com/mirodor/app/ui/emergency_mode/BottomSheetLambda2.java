package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

import l0.g1_2;
import l0.l1_2;

/* compiled from: BottomSheetLayout.kt */
final class BottomSheetLambda2 extends wy.q_2 implements vy.p_2<r0.k_2, Integer, c0_2> {
    public static final BottomSheetLambda2 INSTANCE = new BottomSheetLambda2();

    BottomSheetLambda2() {
        super(2);
    }

    public final void drawContent(r0.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (r0.m_2.K()) {
                r0.m_2.V(-600591323, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$BottomSheetLayoutKt.lambda-2.<anonymous> (BottomSheetLayout.kt:70)");
            }
            // "Close" is passed as the second argument, with the same theme colour as the title.
            // 48 puts 3 in that argument's slot, and 4 marks the third argument, the null, as
            // defaulted.
            g1_2.b(n0.g_2.a(m0.a_2.a_3.a), "Close", null, l1_2.a.a(composer, l1_2.b).i(), composer, 48, 4);
            if (r0.m_2.K()) {
                r0.m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public c0_2 invoke(r0.k_2 composer, Integer num) {
        drawContent(composer, num.intValue());
        return c0_2.a;
    }
}
