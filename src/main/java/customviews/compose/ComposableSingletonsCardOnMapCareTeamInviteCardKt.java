package customviews.compose;

import b0.r0_2;

public final class ComposableSingletonsCardOnMapCareTeamInviteCardKt {
    public static final ComposableSingletonsCardOnMapCareTeamInviteCardKt INSTANCE = new ComposableSingletonsCardOnMapCareTeamInviteCardKt();
    /**
     * Each lambda is built once when the class loads and then reused. Its key equals the key in
     * that lambda's own trace call.
     */
    public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda1 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(471973192,
            false, CareTeamInviteTextButtonLambda.instance);
    public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda2 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(400359221,
            false, CareTeamInviteButtonLambda.instance);

    public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda1() {
        return lambda1;
    }

    public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda2() {
        return lambda2;
    }
}
