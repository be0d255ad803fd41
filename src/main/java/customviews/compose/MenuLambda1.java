package customviews.compose;

import androidx.compose.material3.u1_2;
import b0.r0_2;
import res.Strings;

/**
 * Button content: the menuButtonLabel string drawn in a text style read from the theme.
 */
final class MenuLambda1 extends wy.q_2 implements vy.q_2 {
   public static final MenuLambda1 INSTANCE = new MenuLambda1();

   MenuLambda1() {
      super(3);
   }

   @Override
   public Object C0(Object textButtonScope, Object composer, Object changed) {
      this.content((r0_2) textButtonScope, (r0.k_2) composer, ((Number) changed).intValue());
      return jy.c0_2.a;
   }

   public final void content(r0_2 textButtonScope, r0.k_2 composer, int changed) {
      wy.p_2.j(textButtonScope, "$this$TextButton");
      // Mask 81 keeps bits 0, 4 and 6, and skipping needs bit 4 set with the other two clear. The
      // scope's slot (bits 1-3) is outside the mask, so it never blocks skipping.
      if ((changed & 81) == 16 && composer.j()) {
         composer.J();
      } else {
         if (r0.m_2.K()) {
            r0.m_2.V(1911316057, changed, -1, "com.example.customviews.compose.ComposableSingletons$MenuKt.lambda-1.<anonymous> (Menu.kt:153)");
         }

         String label = a2.g_2.b(Strings.menuButtonLabel, composer, 0);
         int themeStability = androidx.compose.material3.o0_2.b;
         d2.h0_2 style = androidx.compose.material3.o0_2.a.c(composer, themeStability).n();
         u1_2.b(label, null, 0L, 0L, null, null, null, 0L, o2.k_2.b.d(), null, 0L, 0, false, 0, 0, null, style, composer, 100663296, 0, 65278);
         if (r0.m_2.K()) {
            r0.m_2.U();
         }

      }
   }
}
