package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Attaches measureState to the layout's semantics through r2.d0_2.a.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    final r2.a0_2 measureState;

    public SemanticsBlock(r2.a0_2 measureState) {
        super(1);
        this.measureState = measureState;
    }

    public final void applySemantics(b2.w_2 semantics) {
        Intrinsics.j(semantics, "$this$semantics");
        r2.d0_2.a(semantics, this.measureState);
    }

    @Override
    public Object invoke(Object semantics) {
        applySemantics((b2.w_2) semantics);
        return Unit.a;
    }
}
