package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

public final class ComposableSingletonsBottomSheetLayout {
    public static final ComposableSingletonsBottomSheetLayout INSTANCE = new ComposableSingletonsBottomSheetLayout();
    /**
     * Both are built once at class load with fixed keys, and every getter returns that same
     * object. lambda_1 draws nothing and is the default content; lambda_2 draws the close icon.
     */
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_1 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(1926898160, false, BottomSheetLambda1.INSTANCE);
    public static vy.p_2<r0.k_2, Integer, c0_2> lambda_2 = (vy.p_2<r0.k_2, Integer, c0_2>) (vy.p_2) y0.c_2.c(-600591323, false, BottomSheetLambda2.INSTANCE);

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda1() {
        return lambda_1;
    }

    public final vy.p_2<r0.k_2, Integer, c0_2> getLambda2() {
        return lambda_2;
    }
}
