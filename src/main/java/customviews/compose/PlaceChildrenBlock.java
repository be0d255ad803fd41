/*
 * Placement step that CardMeasurePolicy passes to layout. When Compose runs it with a placement
 * scope, it asks the shared Measurer to place the same measurables list that was just measured, so
 * measuring and placing use one Measurer.
 */
package customviews.compose;

import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceChildrenBlock extends Lambda implements Function1 {
    final Measurer densityState;
    /**
     * The measurables list handed over by the measure pass that created this block.
     */
    final List measurables;

    public PlaceChildrenBlock(Measurer densityState, List measurables) {
        super(1);
        this.densityState = densityState;
        this.measurables = measurables;
    }

    public final void invoke(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        this.densityState.performLayout($this$layout, this.measurables);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Placeable.PlacementScope) o);
        return Unit.INSTANCE;
    }
}
