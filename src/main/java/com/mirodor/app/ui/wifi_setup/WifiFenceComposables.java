/*
 * Holds the composable lambdas used by the fence screen: a TextButton row body, a title and a
 * subtitle, each a shared content singleton wrapped by composableLambdaInstance at class load. The
 * getters return the static fields, so every caller shares one wrapper per piece.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class WifiFenceComposables {
    public static final WifiFenceComposables INSTANCE = new WifiFenceComposables();

    /**
     * The key passed here equals the trace key inside WifiFenceTextButtonContent, and the cast
     * through raw Function3 lets the wrapper be stored under the typed field.
     */
    public static Function3<RowScope, Composer, Integer, Unit>
            wifiFenceTextButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-73953671, false,
            WifiFenceTextButtonContent.INSTANCE);
    public static Function2<Composer, Integer, Unit>
            wifiFenceTitleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1762218239, false,
            WifiFenceTitleContent.INSTANCE);
    public static Function2<Composer, Integer, Unit>
            wifiFenceSubtitleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-389264896, false,
            WifiFenceSubtitleContent.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getWifiFenceTextButtonLambda() {
        return wifiFenceTextButtonLambda;
    }

    public final Function2<Composer, Integer, Unit> getWifiFenceTitleLambda() {
        return wifiFenceTitleLambda;
    }

    public final Function2<Composer, Integer, Unit> getWifiFenceSubtitleLambda() {
        return wifiFenceSubtitleLambda;
    }
}
