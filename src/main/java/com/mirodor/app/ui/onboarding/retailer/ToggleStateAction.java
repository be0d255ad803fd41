package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r0.w0_2;

import vy.Function0;

import wy.Lambda;

public final class ToggleStateAction extends Lambda implements Function0 {
    final w0_2 toggleState;
    final r2.p_2 measurePolicy;

    public ToggleStateAction(w0_2 toggleState, r2.p_2 measurePolicy) {
        super(0);
        this.toggleState = toggleState;
        this.measurePolicy = measurePolicy;
    }

    /**
     * Flips a value that ConstraintMeasurePolicy reads, so the next measure sees the change.
     * j(true) runs after the flip.
     */
    public final void toggleAndNotify() {
        w0_2 state = this.toggleState;
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        this.measurePolicy.j(true);
    }

    @Override
    public Object invoke() {
        toggleAndNotify();
        return Unit.a;
    }
}
