package com.mirodor.app.ui.emergency_mode;

import com.mirodor.app.R;

import jy.c0_2;

import l0.j3_2;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda1 extends wy.q_2 implements vy.p_2<r0.k_2, Integer, c0_2> {
    public static final EmergencyProfileLambda1 INSTANCE = new EmergencyProfileLambda1();

    EmergencyProfileLambda1() {
        super(2);
    }

    /**
     * Same skip rule as the other lambdas: the text is emitted unless i & 11 equals 2 and
     * composer.j() returns true.
     */
    public final void drawContent(r0.k_2 composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (r0.m_2.K()) {
                r0.m_2.V(1638261856, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-1.<anonymous> (EmergencyProfileView.kt:60)");
            }
            // Text comes from the header string resource. 131070 sets every bit but 0, so every
            // argument after the text takes its default.
            j3_2.b(a2.g_2.b(R.string.bold_emergency_profile_header, composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
