/*
 * Holds the two composable lambdas for the attributions screen, built once when the class loads
 * and shared through static fields and getters.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttributionsComposableSingletons {
    public static final AttributionsComposableSingletons INSTANCE;
    public static Function2<Composer, Integer, Unit> attributionsTitleLambda;
    public static Function2<Composer, Integer, Unit> backIconLambda;

    static {
        INSTANCE = new AttributionsComposableSingletons();
        // Each key matches the one the wrapped composable passes to traceEventStart, and false
        // creates an untracked lambda.
        attributionsTitleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-445391996, false, AttributionsTitleComposable.INSTANCE);
        backIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1873214661, false, BackIconComposable.INSTANCE);
    }

    /**
     * Returns the shared instance rather than building a new lambda.
     */
    public final Function2<Composer, Integer, Unit> getAttributionsTitleComposable() {
        return attributionsTitleLambda;
    }

    public final Function2<Composer, Integer, Unit> getBackIconComposable() {
        return backIconLambda;
    }
}
