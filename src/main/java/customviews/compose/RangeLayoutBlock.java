package customviews.compose;

import java.util.List;

/**
 * Placement step. It must use the same measurer and measurables list that RangeMeasurePolicy just
 * measured.
 */
public final class RangeLayoutBlock extends wy.q_2 implements vy.l_2 {
    final r2.a0_2 $densityState;
    final List $measurables;

    @Override
    public Object invoke(Object placementScope) {
        this.layout((v1.s0_2.a_2) placementScope);
        return jy.c0_2.a;
    }

    public final void layout(v1.s0_2.a_2 placementScope) {
        wy.p_2.j(placementScope, "$this$layout");
        this.$densityState.h(placementScope, this.$measurables);
    }

    public RangeLayoutBlock(r2.a0_2 densityState, List measurables) {
        super(1);
        this.$densityState = densityState;
        this.$measurables = measurables;
    }
}
