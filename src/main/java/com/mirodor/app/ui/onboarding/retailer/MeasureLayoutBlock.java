/*
 * Placement block passed to measureScope.layout by ConstraintMeasurePolicy. It gives the placement
 * scope and the same measurables list to performLayout on the Measurer that just measured them, so
 * measure and placement share that Measurer's state.
 */
package com.mirodor.app.ui.onboarding.retailer;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeasureLayoutBlock extends Lambda implements Function1 {
    final androidx.constraintlayout.compose.Measurer measureState;
    /**
     * The list received by ConstraintMeasurePolicy's measure call, kept unchanged for placement.
     */
    final List measurables;

    public MeasureLayoutBlock(androidx.constraintlayout.compose.Measurer measureState, List measurables) {
        super(1);
        this.measureState = measureState;
        this.measurables = measurables;
    }

    public final void placeChildren(androidx.compose.ui.layout.Placeable.PlacementScope layout) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        this.measureState.performLayout(layout, this.measurables);
    }

    @Override
    public Object invoke(Object placementScope) {
        placeChildren((androidx.compose.ui.layout.Placeable.PlacementScope) placementScope);
        return Unit.INSTANCE;
    }
}
