/*
 * Wraps the intro screen's icon and text content singletons in composable lambdas once, at class
 * load, and exposes them through getters for the screen to place.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WifiFenceIntroComposables {
    public static final WifiFenceIntroComposables INSTANCE = new WifiFenceIntroComposables();

    /**
     * Each wrapper uses the same key as the trace events of the content it wraps, here -599262626,
     * with false passed as the tracked argument.
     */
    public static Function2<Composer, Integer, Unit>
            wifiFenceIntroIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-599262626, false,
            WifiFenceIntroIconContent.INSTANCE);

    public static Function2<Composer, Integer, Unit>
            wifiFenceIntroTitleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1947396196, false,
            WifiFenceIntroTextContent.INSTANCE);

    public final Function2<Composer, Integer, Unit>
    getWifiFenceIntroIconLambda() {
        return wifiFenceIntroIconLambda;
    }

    public final Function2<Composer, Integer, Unit>
    getWifiFenceIntroTitleLambda() {
        return wifiFenceIntroTitleLambda;
    }


}
