package customviews.compose;

import b0.r0_2;

public final class ComposableSingletonsCardOnMapUnregisteredCardKt {
    public static final ComposableSingletonsCardOnMapUnregisteredCardKt INSTANCE = new ComposableSingletonsCardOnMapUnregisteredCardKt();
    /**
     * Built once and reused. Key -727794534 matches the trace call in
     * UnregisteredCardButtonLambda.
     */
    public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda1 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(-727794534,
            false, UnregisteredCardButtonLambda.instance);

    public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda1() {
        return lambda1;
    }
}
