/*
 * Shared composable taking a Boolean named expanded, a Composer and change flags. Apart from the
 * skip test and trace calls, its body emits nothing and never reads expanded.
 * PopupPickerSingletons wraps INSTANCE as lambda1.
 */
package customviews.compose;

final class PopupPickerLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   public static final PopupPickerLambda1 INSTANCE = new PopupPickerLambda1();

   PopupPickerLambda1() {
      super(3);
   }

   @Override
   public Object invoke(Object expanded, Object composer, Object changed) {
      // The Boolean cast is unboxed for content, so a null first argument throws
      // NullPointerException here.
      this.content((Boolean) expanded, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void content(boolean expanded, androidx.compose.runtime.Composer composer, int changed) {
      // When this test passes and the composer is skipping, the group is skipped without trace
      // events.
      if ((changed & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(922922597, changed, -1, "com.example.customviews.compose.ComposableSingletons$PopupPickerOutlineTextFieldKt.lambda-1.<anonymous> (PopupPickerOutlineTextField.kt:20)");
         }

         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }

      }
   }
}
