/*
 * Measure policy for the screen's constraint layout. It reads sizeState and toggleState, so
 * composition writes and ToggleStateAction flips trigger a new measurement. It computes the size
 * through r2.a0_2.i from the shared Measurer and constraint set, then hands placement to
 * MeasureLayoutBlock.
 */
package com.mirodor.app.ui.onboarding.retailer;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintMeasurePolicy extends v1.e0_2 {
    final MutableState sizeState;
    /**
     * The same Measurer instance that MeasureLayoutBlock places with, so placement uses the result
     * of this measurement.
     */
    final androidx.constraintlayout.compose.Measurer measureState;
    final androidx.constraintlayout.compose.ConstraintSetForInlineDsl measurePolicy;
    final int flags;
    final MutableState toggleState;

    public ConstraintMeasurePolicy(MutableState sizeState, androidx.constraintlayout.compose.Measurer measureState, androidx.constraintlayout.compose.ConstraintSetForInlineDsl measurePolicy, int flags,
            MutableState toggleState) {
        this.sizeState = sizeState;
        this.measureState = measureState;
        this.measurePolicy = measurePolicy;
        this.flags = flags;
        this.toggleState = toggleState;
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult b(androidx.compose.ui.layout.MeasureScope measureScope, List<? extends androidx.compose.ui.layout.Measurable> measurables, long constraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$MeasurePolicy");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Reading the states subscribes this measurement to their changes.
        this.sizeState.getValue();
        // Whatever p2.o_2.g and p2.o_2.f extract from size become the width and height passed to
        // layout; no alignment lines are reported.
        long size = r2.a0_2.i(this.measureState, constraints, measureScope.getLayoutDirection(), this.measurePolicy,
                measurables, this.flags);
        this.toggleState.getValue();
        return measureScope.layout(p2.o_2.g(size), p2.o_2.f(size), kotlin.collections.MapsKt.emptyMap(),
                new MeasureLayoutBlock(this.measureState, measurables));
    }
}
