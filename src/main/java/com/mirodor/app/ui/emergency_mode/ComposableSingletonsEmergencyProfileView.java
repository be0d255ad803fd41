/*
 * Holds four composable lambdas, EmergencyProfileLambda1 to EmergencyProfileLambda4, as single
 * instances. Each is created once at class load by composableLambdaInstance with tracking off and
 * read back through its getter. The first three show string resources (the profile header, the
 * profile description and the last known location title), and the fourth shows the literal "lbs".
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.Unit;

public final class ComposableSingletonsEmergencyProfileView {
    public static final ComposableSingletonsEmergencyProfileView INSTANCE = new ComposableSingletonsEmergencyProfileView();
    /**
     * Each key equals the one its lambda passes to traceEventStart, for example 1638261856 for
     * EmergencyProfileLambda1 and -53976037 for EmergencyProfileLambda4.
     */
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_1 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1638261856, false, EmergencyProfileLambda1.INSTANCE);
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_2 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1299330263, false, EmergencyProfileLambda2.INSTANCE);
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_3 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1236208772, false, EmergencyProfileLambda3.INSTANCE);
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_4 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-53976037, false, EmergencyProfileLambda4.INSTANCE);

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda1() {
        return lambda_1;
    }

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda2() {
        return lambda_2;
    }

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda3() {
        return lambda_3;
    }

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda4() {
        return lambda_4;
    }
}
