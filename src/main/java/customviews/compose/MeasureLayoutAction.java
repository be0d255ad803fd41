/*
 * Performs the placement step of a measure pass by handing the placement scope and the measurables
 * captured at measure time to Measurer.performLayout. It relies on the same measurer having
 * measured those children first.
 */
package customviews.compose;

import java.util.List;

public final class MeasureLayoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final androidx.constraintlayout.compose.Measurer densityState;
	final List measurables;

	public MeasureLayoutAction(androidx.constraintlayout.compose.Measurer densityMeasureState, List list) {
		super(1);
		this.densityState = densityMeasureState;
		this.measurables = list;
	}

	public final void place(androidx.compose.ui.layout.Placeable.PlacementScope layout) {
		this.densityState.performLayout(layout, this.measurables);
	}

	@Override
	public Object invoke(Object o) {
		place((androidx.compose.ui.layout.Placeable.PlacementScope) o);
		return kotlin.Unit.INSTANCE;
	}
}
