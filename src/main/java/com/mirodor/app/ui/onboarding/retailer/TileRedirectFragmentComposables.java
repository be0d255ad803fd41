/*
 * Wraps the three drawing singletons, BackIconContent, TextContent and ButtonContent, as
 * composable lambdas created once when the class loads, and exposes them through getters on
 * INSTANCE. Each wrapper uses the same numeric key that its singleton passes to traceEventStart,
 * and each is created with tracking turned off.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TileRedirectFragmentComposables {
    public static final TileRedirectFragmentComposables INSTANCE = new TileRedirectFragmentComposables();
    /**
     * Casting through the raw Function2 type lets the wrapped lambda be stored as the typed
     * Function2 that getBackIconContent returns.
     */
    public static Function2<Composer, Integer, Unit> backIconContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1670859604, false,
            BackIconContent.INSTANCE);
    public static Function2<Composer, Integer, Unit> textContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(61847682, false,
            TextContent.INSTANCE);
    /**
     * ButtonContent takes a RowScope receiver as well as the composer and flags, so this wrapper
     * is a Function3 instead of a Function2.
     */
    public static Function3<RowScope, Composer, Integer, Unit> buttonContent = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1468364843,
            false, ButtonContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getBackIconContent() {
        return backIconContent;
    }

    public final Function2<Composer, Integer, Unit> getTextContent() {
        return textContent;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getButtonContent() {
        return buttonContent;
    }
}
