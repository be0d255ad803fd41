/*
 * At class load, builds three composable wrappers, one around each PopupPicker lambda INSTANCE,
 * and exposes them through static fields and getters. Each wrapper uses the same key its body
 * passes to traceEventStart. lambda1 takes a Boolean as its first argument, while lambda2 and
 * lambda3 take a RowScope, matching what each content method receives.
 */
package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

public final class PopupPickerSingletons {
   public static final PopupPickerSingletons INSTANCE = new PopupPickerSingletons();
   /**
    * All three fields are public and not final, so each getter returns whatever was last assigned.
    */
   public static kotlin.jvm.functions.Function3<Boolean, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1;
   public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda2;
   public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda3;

   static {
      // The key and the false flag go to composableLambdaInstance unchanged; each double cast
      // through raw Function3 is unchecked, so a parameter mismatch surfaces only on invocation.
      lambda1 = (kotlin.jvm.functions.Function3<Boolean, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(922922597, false, PopupPickerLambda1.INSTANCE);
      lambda2 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1393581586, false, PopupPickerLambda2.INSTANCE);
      lambda3 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-43585015, false, PopupPickerLambda3.INSTANCE);
   }

   public final kotlin.jvm.functions.Function3<Boolean, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
      return lambda1;
   }

   public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda2() {
      return lambda2;
   }

   public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda3() {
      return lambda3;
   }
}
