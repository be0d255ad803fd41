package customviews.compose;

import b0.r0_2;
import l0.j3_2;
import res.Strings;

/**
 * Text button content showing the pickerSecondButtonLabel string with the text call's default
 * styling.
 */
final class PopupPickerLambda3 extends wy.q_2 implements vy.q_2 {
   public static final PopupPickerLambda3 INSTANCE = new PopupPickerLambda3();

   PopupPickerLambda3() {
      super(3);
   }

   @Override
   public Object C0(Object textButtonScope, Object composer, Object changed) {
      this.content((r0_2) textButtonScope, (r0.k_2) composer, ((Number) changed).intValue());
      return jy.c0_2.a;
   }

   public final void content(r0_2 textButtonScope, r0.k_2 composer, int changed) {
      wy.p_2.j(textButtonScope, "$this$TextButton");
      // Same skip rule as the other button contents: bit 4 set, bits 0 and 6 clear. The scope's
      // slot is not checked.
      if ((changed & 81) == 16 && composer.j()) {
         composer.J();
      } else {
         if (r0.m_2.K()) {
            r0.m_2.V(-43585015, changed, -1, "com.example.customviews.compose.ComposableSingletons$PopupPickerOutlineTextFieldKt.lambda-3.<anonymous> (PopupPickerOutlineTextField.kt:93)");
         }

         j3_2.b(a2.g_2.b(Strings.pickerSecondButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (r0.m_2.K()) {
            r0.m_2.U();
         }

      }
   }
}
