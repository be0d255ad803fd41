package com.mirodor.app.ui.onboarding.retailer;

import java.util.List;

import jy.Unit;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Placement reuses the list captured at measure time, so both passes see the same children.
 */
public final class MeasureLayoutBlock extends Lambda implements Function1 {
    final r2.a0_2 measureState;
    final List measurables;

    public MeasureLayoutBlock(r2.a0_2 measureState, List measurables) {
        super(1);
        this.measureState = measureState;
        this.measurables = measurables;
    }

    public final void placeChildren(v1.s0_2.a_2 layout) {
        Intrinsics.j(layout, "$this$layout");
        this.measureState.h(layout, this.measurables);
    }

    @Override
    public Object invoke(Object placementScope) {
        placeChildren((v1.s0_2.a_2) placementScope);
        return Unit.a;
    }
}
