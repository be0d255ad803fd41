package com.mirodor.app.ui.onboarding.retailer;

import java.util.List;

import r0.w0_2;

import wy.Intrinsics;

/**
 * Measures through measureState and places through MeasureLayoutBlock. Its state objects are the
 * ones stored in ScreenContent's slots.
 */
public final class ConstraintMeasurePolicy implements v1.e0_2 {
    final w0_2 sizeState;
    final r2.a0_2 measureState;
    final r2.p_2 measurePolicy;
    final int flags;
    final w0_2 toggleState;

    public ConstraintMeasurePolicy(w0_2 sizeState, r2.a0_2 measureState, r2.p_2 measurePolicy, int flags,
            w0_2 toggleState) {
        this.sizeState = sizeState;
        this.measureState = measureState;
        this.measurePolicy = measurePolicy;
        this.flags = flags;
        this.toggleState = toggleState;
    }

    @Override
    public final v1.f0_2 b(v1.g0_2 measureScope, List<? extends v1.d0_2> measurables, long constraints) {
        Intrinsics.j(measureScope, "$this$MeasurePolicy");
        Intrinsics.j(measurables, "measurables");
        // Reading the states subscribes this measurement to their changes.
        this.sizeState.getValue();
        // i() returns one long. g() and f() unpack the two values handed to the layout.
        long size = this.measureState.i(constraints, measureScope.getLayoutDirection(), this.measurePolicy,
                measurables, this.flags);
        this.toggleState.getValue();
        // Placement gets the same measurables list that was just measured.
        return v1.g0_2.r0(measureScope, p2.o_2.g(size), p2.o_2.f(size), null,
                new MeasureLayoutBlock(this.measureState, measurables), 4, null);
    }
}
