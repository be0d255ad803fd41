package customviews.compose;

public final class ComposableSingletonsCardOnMapDeviceCardPhase1Kt {
    public static final ComposableSingletonsCardOnMapDeviceCardPhase1Kt INSTANCE = new ComposableSingletonsCardOnMapDeviceCardPhase1Kt();
    /**
     * Built once and reused. Key 1931031833 matches the trace call in MoreOptionsIconLambda.
     */
    public static vy.p_2<r0.k_2, Integer, jy.c0_2> lambda1 = (vy.p_2<r0.k_2, Integer, jy.c0_2>) (vy.p_2) y0.c_2.c(1931031833,
            false, MoreOptionsIconLambda.instance);

    public final vy.p_2<r0.k_2, Integer, jy.c0_2> getLambda1() {
        return lambda1;
    }
}
