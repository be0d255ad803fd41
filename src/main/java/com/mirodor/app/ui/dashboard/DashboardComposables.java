/*
 * Holds the two shared composable lambdas for the dashboard, built once in the static initializer
 * by wrapping SpacerContent and CloseButtonContent. Each wrapper's key matches the key that its
 * body passes to traceEventStart, and callers read them through the getters or the public static
 * fields.
 */
package com.mirodor.app.ui.dashboard;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DashboardComposables {
    public static final DashboardComposables INSTANCE = new DashboardComposables();
    public static Function2<Composer, Integer, Unit> spacerContent;
    public static Function3<RowScope, Composer, Integer, Unit> closeButtonContent;

    public final Function2<Composer, Integer, Unit> getSpacerContent() {
        return spacerContent;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCloseButtonContent() {
        return closeButtonContent;
    }

    static {
        // The unchecked double casts only narrow the raw function types to their generic forms.
        spacerContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-182961653, false, (Function2)SpacerContent.INSTANCE);
        closeButtonContent = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1103202315, false, (Function3)CloseButtonContent.INSTANCE);
    }
}
