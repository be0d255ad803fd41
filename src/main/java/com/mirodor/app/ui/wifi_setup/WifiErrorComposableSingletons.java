/*
 * Holds the Wi-Fi error screen's header content as one shared composable lambda, created once when
 * the class loads. Callers get the same instance through getErrorHeaderContent.
 */
package com.mirodor.app.ui.wifi_setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WifiErrorComposableSingletons {
    public static final WifiErrorComposableSingletons INSTANCE = new WifiErrorComposableSingletons();

    /**
     * The key matches the trace key inside WifiErrorHeaderLambda; the false flag marks it as not
     * tracked for recomposition.
     */
    public static Function2<Composer, Integer, Unit> errorHeaderContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(26122242, false, WifiErrorHeaderLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getErrorHeaderContent() {
        return errorHeaderContent;
    }
}
