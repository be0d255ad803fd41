/*
 * Serves as the placement block that RangeMeasurePolicy hands to MeasureScope.layout. It passes
 * the placement scope, and the same measurables that were just measured, to the Measurer's
 * performLayout, so placement uses that Measurer's preceding measure results.
 */
package customviews.compose;

import java.util.List;

public final class RangeLayoutBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.Measurer densityState;
    final List measurables;

    @Override
    public Object invoke(Object placementScope) {
        this.layout((androidx.compose.ui.layout.Placeable.PlacementScope) placementScope);
        return kotlin.Unit.INSTANCE;
    }

    public final void layout(androidx.compose.ui.layout.Placeable.PlacementScope placementScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        this.densityState.performLayout(placementScope, this.measurables);
    }

    public RangeLayoutBlock(androidx.constraintlayout.compose.Measurer densityState, List measurables) {
        super(1);
        this.densityState = densityState;
        this.measurables = measurables;
    }
}
