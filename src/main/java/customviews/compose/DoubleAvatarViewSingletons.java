/*
 * At class load, wraps DoubleAvatarLambda1.INSTANCE in one composable lambda and exposes it
 * through lambda1 and getLambda1(); the wrapper's key is the same key that lambda passes to
 * traceEventStart.
 */
package customviews.compose;

public final class DoubleAvatarViewSingletons {
   public static final DoubleAvatarViewSingletons INSTANCE = new DoubleAvatarViewSingletons();
   /**
    * Public, static and not final, so getLambda1() returns whatever was last assigned here.
    */
   public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1;

   static {
      lambda1 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1795567001, false, DoubleAvatarLambda1.INSTANCE);
   }

   public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
      return lambda1;
   }
}
