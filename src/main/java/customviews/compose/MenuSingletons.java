package customviews.compose;

import b0.r0_2;

/**
 * One text button content lambda, created once when the class loads and shared by all callers.
 */
public final class MenuSingletons {
   public static final MenuSingletons INSTANCE = new MenuSingletons();
   public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda1;

   static {
      lambda1 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(1911316057, false, MenuLambda1.INSTANCE);
   }

   public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda1() {
      return lambda1;
   }
}
