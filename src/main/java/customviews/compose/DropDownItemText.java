package customviews.compose;

import b0.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

/**
 * Text content of one menu row. It holds only the item string, so rows for equal strings draw
 * identically.
 */
final class DropDownItemText extends Lambda implements Function3 {
   final String text;

   DropDownItemText(String text) {
      super(3);
      this.text = text;
   }

   @Override
   public Object invoke(Object t1, Object t2, Object t3) {
      this.drawItemText((r0_2) t1, (r0.k_2) t2, ((Number) t3).intValue());
      return Unit.INSTANCE;
   }

   public final void drawItemText(r0_2 $this$DropdownMenuItem, r0.k_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
      // When the flags equal 16 under mask 81 and j() allows it, J() replaces drawing and the
      // earlier output of this row is kept.
      if (($changed & 81) == 16 && $composer.j()) {
         $composer.J();
      } else {
         if (r0.m_2.K()) {
            r0.m_2.V(-765315543, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:78)");
         }

         j3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (r0.m_2.K()) {
            r0.m_2.U();
         }
      }

   }
}
