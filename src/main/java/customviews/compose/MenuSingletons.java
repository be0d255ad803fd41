/*
 * At class load, wraps MenuLambda1.INSTANCE in a composable lambda and exposes it through lambda1
 * and getLambda1(); it uses the key that lambda passes to traceEventStart.
 */
package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

public final class MenuSingletons {
   public static final MenuSingletons INSTANCE = new MenuSingletons();
   public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1;

   static {
      // The cast through the raw Function3 type is unchecked, so a mismatched parameter type would
      // show up only when the lambda is invoked.
      lambda1 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1911316057, false, MenuLambda1.INSTANCE);
   }

   public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
      return lambda1;
   }
}
