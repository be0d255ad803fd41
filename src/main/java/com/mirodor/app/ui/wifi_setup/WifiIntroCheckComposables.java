/*
 * Builds, once at class load, the composable wrappers for the intro check screen's TextButton
 * label and its icon, and returns them from getButtonLambda and getIconLambda.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class WifiIntroCheckComposables {
    public static final WifiIntroCheckComposables INSTANCE = new WifiIntroCheckComposables();

    /**
     * The keys, -863982669 for the button and -985853589 for the icon, equal the trace keys inside
     * the wrapped content, and false is passed as the tracked argument.
     */
    public static Function3<RowScope, Composer, Integer, Unit>
            wifiIntroCheckButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-863982669, false,
            WifiIntroCheckButtonContent.INSTANCE);
    public static Function2<Composer, Integer, Unit>
            wifiIntroCheckIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985853589, false,
            WifiIntroCheckIconContent.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit>
    getButtonLambda() {
        return wifiIntroCheckButtonLambda;
    }

    public final Function2<Composer, Integer, Unit>
    getIconLambda() {
        return wifiIntroCheckIconLambda;
    }

}
