/*
 * Measure policy for the card's constraint layout. It measures the children through the shared
 * Measurer and the remembered constraint set, reports the resulting size, and leaves placement to
 * PlaceChildrenBlock. During measurement it reads two snapshot states, the remeasure state before
 * and the toggle state after, so a write to either makes Compose measure again.
 */
package customviews.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.IntSize;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CardMeasurePolicy extends v1.e0_2 {
    /**
     * Remeasure state from CardContent. It uses neverEqualPolicy, so each Unit write by
     * ConstraintLayoutContent counts as a change.
     */
    final MutableState beforeState;
    final Measurer densityState;
    final ConstraintSetForInlineDsl measureState;
    final int measureFlags;
    /**
     * Boolean toggle state that ToggleExpandedAction flips when the layout's helpers change.
     */
    final MutableState afterState;

    public CardMeasurePolicy(MutableState beforeState, Measurer densityState, ConstraintSetForInlineDsl measureState,
            int measureFlags, MutableState afterState) {
        this.beforeState = beforeState;
        this.densityState = densityState;
        this.measureState = measureState;
        this.measureFlags = measureFlags;
        this.afterState = afterState;
    }

    @Override
    public final MeasureResult b(MeasureScope $this$MeasurePolicy, List<? extends Measurable> measurables,
            long constraints) {
        Intrinsics.checkNotNullParameter($this$MeasurePolicy, "$this$MeasurePolicy");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // The value is discarded; the read alone subscribes this measure pass to the state.
        this.beforeState.getValue();
        long measuredSize = r2.a0_2.i(this.densityState, constraints, $this$MeasurePolicy.getLayoutDirection(),
                this.measureState, measurables, this.measureFlags);
        this.afterState.getValue();
        // The two ints that p2.o_2.g and p2.o_2.f take out of measuredSize become layout's width
        // and height. No alignment lines are reported.
        return $this$MeasurePolicy.layout(p2.o_2.g(measuredSize), p2.o_2.f(measuredSize),
                kotlin.collections.MapsKt.emptyMap(), new PlaceChildrenBlock(this.densityState, measurables));
    }
}
