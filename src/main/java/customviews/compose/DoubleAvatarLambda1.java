package customviews.compose;

/**
 * Emits no UI of its own, only the trace markers around an empty body.
 */
final class DoubleAvatarLambda1 extends wy.q_2 implements vy.p_2 {
   public static final DoubleAvatarLambda1 INSTANCE = new DoubleAvatarLambda1();

   DoubleAvatarLambda1() {
      super(2);
   }

   public final void content(r0.k_2 composer, int changed) {
      // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when bit 1 alone is set and
      // composer.j() is true.
      if ((changed & 11) == 2 && composer.j()) {
         composer.J();
      } else {
         if (r0.m_2.K()) {
            r0.m_2.V(-1795567001, changed, -1, "com.example.customviews.compose.ComposableSingletons$DoubleAvatarViewKt.lambda-1.<anonymous> (DoubleAvatarView.kt:86)");
         }

         if (r0.m_2.K()) {
            r0.m_2.U();
         }
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((r0.k_2) composer, ((Number) changed).intValue());
      return jy.c0_2.a;
   }
}
