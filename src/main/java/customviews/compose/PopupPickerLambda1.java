package customviews.compose;

/**
 * Emits no UI for either Boolean value.
 */
final class PopupPickerLambda1 extends wy.q_2 implements vy.q_2 {
   public static final PopupPickerLambda1 INSTANCE = new PopupPickerLambda1();

   PopupPickerLambda1() {
      super(3);
   }

   @Override
   public Object C0(Object expanded, Object composer, Object changed) {
      this.content((Boolean) expanded, (r0.k_2) composer, ((Number) changed).intValue());
      return jy.c0_2.a;
   }

   public final void content(boolean expanded, r0.k_2 composer, int changed) {
      // expanded sits in bits 1-3, outside mask 81, so it never blocks skipping. Skipping needs
      // bit 4 set and bits 0 and 6 clear.
      if ((changed & 81) == 16 && composer.j()) {
         composer.J();
      } else {
         if (r0.m_2.K()) {
            r0.m_2.V(922922597, changed, -1, "com.example.customviews.compose.ComposableSingletons$PopupPickerOutlineTextFieldKt.lambda-1.<anonymous> (PopupPickerOutlineTextField.kt:20)");
         }

         if (r0.m_2.K()) {
            r0.m_2.U();
         }

      }
   }
}
