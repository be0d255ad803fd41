package com.mirodor.app.ui.wifi_setup;

import b0.RowScope;

import r0.Composer;

import y0.ComposableLambdaKt;

import vy.Function2;
import vy.Function3;

import jy.Unit;

/**
 * Holds one shared lambda per wifi-fence content class, built once when the class loads. Each key
 * passed here is also the key that content passes to traceEventStart, so change both together.
 */
public final class WifiFenceComposables {
    public static final WifiFenceComposables INSTANCE = new WifiFenceComposables();

    /**
     * The button lambda takes a RowScope as a third argument; the title and subtitle lambdas take
     * only composer and change flags.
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
