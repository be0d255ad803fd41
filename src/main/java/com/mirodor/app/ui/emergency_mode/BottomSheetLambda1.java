package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

/* compiled from: BottomSheetLayout.kt */
final class BottomSheetLambda1 extends wy.q_2 implements vy.p_2<r0.k_2, Integer, c0_2> {
    public static final BottomSheetLambda1 INSTANCE = new BottomSheetLambda1();

    BottomSheetLambda1() {
        super(2);
    }

    /**
     * Emits nothing, which is why it serves as the empty default content. The body runs unless i &
     * 11 equals 2 (bit 0 clear, first slot reads 1) and composer.j() returns true.
     */
    public final void drawContent(r0.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (r0.m_2.K()) {
                r0.m_2.V(1926898160, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$BottomSheetLayoutKt.lambda-1.<anonymous> (BottomSheetLayout.kt:33)");
            }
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
