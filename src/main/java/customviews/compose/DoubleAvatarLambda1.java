/*
 * Composable body that takes a Composer and change flags and is kept as one shared INSTANCE. Apart
 * from the skip test and the paired trace calls, it emits nothing. DoubleAvatarViewSingletons
 * wraps INSTANCE into its lambda1.
 */
package customviews.compose;

final class DoubleAvatarLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final DoubleAvatarLambda1 INSTANCE = new DoubleAvatarLambda1();

   DoubleAvatarLambda1() {
      super(2);
   }

   public final void content(androidx.compose.runtime.Composer composer, int changed) {
      // When this change test passes and the composer is skipping, skipToGroupEnd leaves the
      // earlier output in place and no trace event is recorded.
      if ((changed & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1795567001, changed, -1, "com.example.customviews.compose.ComposableSingletons$DoubleAvatarViewKt.lambda-1.<anonymous> (DoubleAvatarView.kt:86)");
         }

         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }
}
