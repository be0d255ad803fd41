/*
 * Runs when RangeContent sees the helpers hash change. It flips the boolean state that
 * RangeMeasurePolicy reads, which schedules a new measure, and calls setKnownDirty(true) on the
 * constraint set that measure uses.
 */
package customviews.compose;

public final class ToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final androidx.compose.runtime.MutableState toggleState;
    final androidx.constraintlayout.compose.ConstraintSetForInlineDsl measure;

    public final void toggleState() {
        androidx.compose.runtime.MutableState state = this.toggleState;
        // The value is unboxed as Boolean, so the state must hold one. SetRange seeds it with
        // false.
        state.setValue(!(Boolean) state.getValue());
        this.measure.setKnownDirty(true);
    }

    @Override
    public Object invoke() {
        this.toggleState();
        return kotlin.Unit.INSTANCE;
    }

    public ToggleAction(androidx.compose.runtime.MutableState toggleState, androidx.constraintlayout.compose.ConstraintSetForInlineDsl measure) {
        super(0);
        this.toggleState = toggleState;
        this.measure = measure;
    }
}
