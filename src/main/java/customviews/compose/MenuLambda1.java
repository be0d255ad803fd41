/*
 * Shared composable content for a TextButton scope, called with a RowScope, the Composer and
 * change flags. It reads Strings.menuButtonLabel as a string resource and takes titleMedium from
 * MaterialTheme's typography. It hands both, with an underline TextDecoration, to u1_2.b; the
 * other arguments stay zero or null. MenuSingletons wraps INSTANCE into its lambda1.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;
import androidx.compose.foundation.layout.RowScope;
import res.Strings;

final class MenuLambda1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   public static final MenuLambda1 INSTANCE = new MenuLambda1();

   MenuLambda1() {
      super(3);
   }

   @Override
   public Object invoke(Object textButtonScope, Object composer, Object changed) {
      this.content((RowScope) textButtonScope, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void content(RowScope textButtonScope, androidx.compose.runtime.Composer composer, int changed) {
      // A null receiver fails here, with the receiver's name in the message, before any composer
      // call.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
      // When the change test passes and the composer is skipping, the label and style are neither
      // re-read nor re-emitted.
      if ((changed & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1911316057, changed, -1, "com.example.customviews.compose.ComposableSingletons$MenuKt.lambda-1.<anonymous> (Menu.kt:153)");
         }

         // Resolved through the composer on every run that is not skipped; nothing is cached in
         // this object.
         String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuButtonLabel, composer, 0);
         int themeStability = androidx.compose.material3.MaterialTheme.$stable;
         androidx.compose.ui.text.TextStyle style = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, themeStability).getTitleMedium();
         u1_2.b(label, null, 0L, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0, 0, null, style, composer, 100663296, 0, 65278);
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }

      }
   }
}
