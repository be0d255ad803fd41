package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

import l0.j3_2;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda4 extends wy.q_2 implements vy.p_2<r0.k_2, Integer, c0_2> {
    public static final EmergencyProfileLambda4 INSTANCE = new EmergencyProfileLambda4();

    EmergencyProfileLambda4() {
        super(2);
    }

    /**
     * Same skip rule as the other lambdas: i & 11 equal to 2 plus a true composer.j() calls J
     * instead.
     */
    public final void drawContent(r0.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (r0.m_2.K()) {
                r0.m_2.V(-53976037, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-4.<anonymous> (EmergencyProfileView.kt:138)");
            }
            // The label is a fixed literal, not looked up from resources. Its slot is passed as 6
            // (3 << 1), where the resource-backed lambdas pass 0.
            j3_2.b("lbs", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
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
