package customviews.compose;

import b0.r0_2;

/**
 * Three lambdas built once when the class loads. The first takes a Boolean; the other two are text
 * button contents showing pickerFirstButtonLabel and pickerSecondButtonLabel.
 */
public final class PopupPickerSingletons {
   public static final PopupPickerSingletons INSTANCE = new PopupPickerSingletons();
   public static vy.q_2<Boolean, r0.k_2, Integer, jy.c0_2> lambda1;
   public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda2;
   public static vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> lambda3;

   static {
      lambda1 = (vy.q_2<Boolean, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(922922597, false, PopupPickerLambda1.INSTANCE);
      lambda2 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(1393581586, false, PopupPickerLambda2.INSTANCE);
      lambda3 = (vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2>) (vy.q_2) y0.c_2.c(-43585015, false, PopupPickerLambda3.INSTANCE);
   }

   public final vy.q_2<Boolean, r0.k_2, Integer, jy.c0_2> getLambda1() {
      return lambda1;
   }

   public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda2() {
      return lambda2;
   }

   public final vy.q_2<r0_2, r0.k_2, Integer, jy.c0_2> getLambda3() {
      return lambda3;
   }
}
