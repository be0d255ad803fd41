package customviews.compose;

public final class ComposableSingletonsCardOnMapTopButtonsKt {
    public static final ComposableSingletonsCardOnMapTopButtonsKt INSTANCE = new ComposableSingletonsCardOnMapTopButtonsKt();
    /**
     * Built once and reused. Key 1499719862 matches the trace call in TopButtonsCardLambda.
     */
    public static vy.q_2<b0.o_2, r0.k_2, Integer, jy.c0_2> lambda1 = (vy.q_2<b0.o_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(1499719862,
            false, TopButtonsCardLambda.instance);

    public final vy.q_2<b0.o_2, r0.k_2, Integer, jy.c0_2> getLambda1() {
        return lambda1;
    }
}
