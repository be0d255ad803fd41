/*
 * Renders the text of one dropdown entry. invoke unpacks the row scope, composer and boxed flag
 * int, and drawItemText hands the stored string to j3_2.b.
 */
package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

final class DropDownItemText extends Lambda implements Function3 {
   final String text;

   DropDownItemText(String text) {
      super(3);
      this.text = text;
   }

   @Override
   public Object invoke(Object t1, Object t2, Object t3) {
      // The third argument arrives boxed and is unboxed through Number before the flags are
      // tested.
      this.drawItemText((RowScope) t1, (androidx.compose.runtime.Composer) t2, ((Number) t3).intValue());
      return Unit.INSTANCE;
   }

   public final void drawItemText(RowScope $this$DropdownMenuItem, androidx.compose.runtime.Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
      // When the flag bits match this pattern and the composer reports it may skip, the earlier
      // output is kept and nothing new is emitted.
      if (($changed & 81) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The key -765315543 is the same one MenuContent uses when it wraps this lambda with
         // composableLambda.
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-765315543, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:78)");
         }

         j3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }
      }

   }
}
