package customviews.compose;

/**
 * Holds one lambda built in the static initializer, so every caller receives the same instance.
 */
public final class DoubleAvatarViewSingletons {
   public static final DoubleAvatarViewSingletons INSTANCE = new DoubleAvatarViewSingletons();
   public static vy.p_2<r0.k_2, Integer, jy.c0_2> lambda1;

   static {
      lambda1 = (vy.p_2<r0.k_2, Integer, jy.c0_2>) (vy.p_2) y0.c_2.c(-1795567001, false, DoubleAvatarLambda1.INSTANCE);
   }

   public final vy.p_2<r0.k_2, Integer, jy.c0_2> getLambda1() {
      return lambda1;
   }
}
