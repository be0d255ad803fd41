package customviews.compose;

import java.util.List;

/**
 * Placement step. The measurer places the same measurables it measured just before, so this list
 * must not change in between.
 */
public final class MeasureLayoutAction extends wy.q_2 implements vy.l_2 {
	final r2.a0_2 densityState;
	final List measurables;

	public MeasureLayoutAction(r2.a0_2 densityMeasureState, List list) {
		super(1);
		this.densityState = densityMeasureState;
		this.measurables = list;
	}

	public final void place(v1.s0_2.a_2 layout) {
		this.densityState.h(layout, this.measurables);
	}

	@Override
	public Object invoke(Object o) {
		place((v1.s0_2.a_2) o);
		return jy.c0_2.a;
	}
}
