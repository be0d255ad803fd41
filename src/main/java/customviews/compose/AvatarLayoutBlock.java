package customviews.compose;

import java.util.List;

import jy.c0_2;

import r2.a0_2;

import v1.s0_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

/**
 * Runs the placement step for one measure pass, using the densityMeasureState and measurables
 * captured when that pass measured.
 */
public final class AvatarLayoutBlock extends q_2 implements l_2 {
    final a0_2 densityMeasureState;
    final List measurables;

    public AvatarLayoutBlock(a0_2 densityMeasureState, List measurables) {
        super(1);
        this.densityMeasureState = densityMeasureState;
        this.measurables = measurables;
    }

    public final void applyLayout(s0_2.a_2 $this$layout) {
        p_2.j($this$layout, "$this$layout");
        // Places with the exact measurables list from the measure that built this block, not a
        // newer one.
        densityMeasureState.h($this$layout, measurables);
    }

    @Override
    public Object invoke(Object obj) {
        applyLayout((s0_2.a_2) obj);
        return c0_2.a;
    }
}
