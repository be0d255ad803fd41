/*
 * Holds BottomSheetLayout's two fixed composable lambdas as single instances, built once when the
 * class loads by composableLambdaInstance with tracking off. Each is keyed with the number its
 * body passes to traceEventStart. getLambda1 serves as the default content and getLambda2 as the
 * header's close icon.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.Unit;

public final class ComposableSingletonsBottomSheetLayout {
    public static final ComposableSingletonsBottomSheetLayout INSTANCE = new ComposableSingletonsBottomSheetLayout();
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_1 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1926898160, false, BottomSheetLambda1.INSTANCE);
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> lambda_2 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-600591323, false, BottomSheetLambda2.INSTANCE);

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda1() {
        return lambda_1;
    }

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> getLambda2() {
        return lambda_2;
    }
}
