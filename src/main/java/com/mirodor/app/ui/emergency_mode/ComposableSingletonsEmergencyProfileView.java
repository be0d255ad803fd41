package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

public final class ComposableSingletonsEmergencyProfileView {
    public static final ComposableSingletonsEmergencyProfileView INSTANCE = new ComposableSingletonsEmergencyProfileView();
    /**
     * Four shared lambdas, each built once at class load with its own fixed key. They hold the
     * profile header, the profile description, the last-known-location title and the literal
     * "lbs".
     */
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_1 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(1638261856, false, EmergencyProfileLambda1.INSTANCE);
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_2 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(1299330263, false, EmergencyProfileLambda2.INSTANCE);
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_3 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(-1236208772, false, EmergencyProfileLambda3.INSTANCE);
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_4 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(-53976037, false, EmergencyProfileLambda4.INSTANCE);

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda1() {
        return lambda_1;
    }

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda2() {
        return lambda_2;
    }

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda3() {
        return lambda_3;
    }

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda4() {
        return lambda_4;
    }
}
