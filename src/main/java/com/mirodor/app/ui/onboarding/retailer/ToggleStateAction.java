/*
 * Side effect that ConstraintLayoutContent schedules when the scope's helper hash changes. It
 * flips toggleState and marks the ConstraintSetForInlineDsl dirty, so ConstraintMeasurePolicy,
 * which reads toggleState, measures again with the updated constraints.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ToggleStateAction extends Lambda implements Function0 {
    final MutableState toggleState;
    final androidx.constraintlayout.compose.ConstraintSetForInlineDsl measurePolicy;

    public ToggleStateAction(MutableState toggleState, androidx.constraintlayout.compose.ConstraintSetForInlineDsl measurePolicy) {
        super(0);
        this.toggleState = toggleState;
        this.measurePolicy = measurePolicy;
    }

    /**
     * Flips a value that ConstraintMeasurePolicy reads, so the next measure sees the change.
     * setKnownDirty(true) runs after the flip.
     */
    public final void toggleAndNotify() {
        MutableState state = this.toggleState;
        // The value is cast to Boolean. ScreenContent seeds it with Boolean.FALSE, so the first
        // run sets it to TRUE and the next sets it back to FALSE.
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        this.measurePolicy.setKnownDirty(true);
    }

    @Override
    public Object invoke() {
        toggleAndNotify();
        return Unit.INSTANCE;
    }
}
