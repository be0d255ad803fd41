/*
 * Placement step for the avatar layout: each measure pass in DoubleAvatarView builds one from its
 * Measurer and the children it just measured, and invoking it with a placement scope hands both to
 * Measurer.performLayout, so placement works on the list that was measured.
 */
package customviews.compose;

import java.util.List;

import kotlin.Unit;

import androidx.constraintlayout.compose.Measurer;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarLayoutBlock extends Lambda implements Function1 {
    final Measurer densityMeasureState;
    final List measurables;

    public AvatarLayoutBlock(Measurer densityMeasureState, List measurables) {
        super(1);
        this.densityMeasureState = densityMeasureState;
        this.measurables = measurables;
    }

    public final void applyLayout(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        densityMeasureState.performLayout($this$layout, measurables);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a PlacementScope throws
        // ClassCastException before any layout runs.
        applyLayout((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }
}
