/*
 * Shared composable content for a TextButton scope. It reads Strings.pickerFirstButtonLabel as a
 * string resource and passes it to j3_2.b as the only argument that is not left at its zero or
 * null value. PopupPickerSingletons wraps INSTANCE as lambda2, under the same key this body gives
 * traceEventStart.
 */
package customviews.compose;

import androidx.compose.foundation.layout.RowScope;
import l0.j3_2;
import res.Strings;

final class PopupPickerLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   public static final PopupPickerLambda2 INSTANCE = new PopupPickerLambda2();

   PopupPickerLambda2() {
      super(3);
   }

   @Override
   public Object invoke(Object textButtonScope, Object composer, Object changed) {
      this.content((RowScope) textButtonScope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void content(RowScope textButtonScope, androidx.compose.runtime.Composer composer, int changed) {
      // A null RowScope is rejected here even though the body never uses the scope afterwards.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
      // When the change test passes and the composer is skipping, the label is not looked up again
      // and nothing is re-emitted.
      if ((changed & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1393581586, changed, -1, "com.example.customviews.compose.ComposableSingletons$PopupPickerOutlineTextFieldKt.lambda-2.<anonymous> (PopupPickerOutlineTextField.kt:86)");
         }

         j3_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.pickerFirstButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }

      }
   }
}
