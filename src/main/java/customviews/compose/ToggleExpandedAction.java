/*
 * Action that ConstraintLayoutContent schedules as a side effect when the scope's helpers hash
 * changes. It flips the Boolean toggle state, which CardMeasurePolicy reads while measuring, so
 * the next frame measures again. It also calls setKnownDirty(true) on the constraint set.
 */
package customviews.compose;

import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleExpandedAction extends Lambda implements Function0 {
    final MutableState expandedState;
    final ConstraintSetForInlineDsl measureState;

    public ToggleExpandedAction(MutableState expandedState, ConstraintSetForInlineDsl measureState) {
        super(0);
        this.expandedState = expandedState;
        this.measureState = measureState;
    }

    public final void run() {
        MutableState state = this.expandedState;
        // The cast requires the state to hold a Boolean, which holds here because the remembered
        // toggle starts as false.
        state.setValue(!((Boolean) state.getValue()));
        this.measureState.setKnownDirty(true);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
