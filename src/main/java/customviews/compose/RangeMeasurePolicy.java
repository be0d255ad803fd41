/*
 * Measures the constraint layout that SetRange builds. The incoming constraints, layout direction,
 * inline constraint set, measurables and optimization level go with the shared Measurer to
 * r2.a0_2.i. The long it returns yields the width and height passed to MeasureScope.layout, and
 * RangeLayoutBlock then places the children on the same Measurer.
 */
package customviews.compose;

import java.util.List;

public final class RangeMeasurePolicy extends v1.e0_2 {
    final androidx.compose.runtime.MutableState $remeasure;
    final androidx.constraintlayout.compose.Measurer $densityState;
    final androidx.constraintlayout.compose.ConstraintSetForInlineDsl $measure;
    final int $optimizationLevel;
    final androidx.compose.runtime.MutableState $layoutRequest;

    @Override
    public final androidx.compose.ui.layout.MeasureResult b(androidx.compose.ui.layout.MeasureScope measureScope, List<? extends androidx.compose.ui.layout.Measurable> measurables, long constraints) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measureScope, "$this$MeasurePolicy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurables, "measurables");
        // The value is read only to subscribe. RangeContent writes this never-equal state on every
        // content pass, so measurement reruns after each recomposition of the children.
        this.$remeasure.getValue();
        long size = r2.a0_2.i(this.$densityState, constraints, measureScope.getLayoutDirection(), this.$measure, measurables,
                this.$optimizationLevel);
        // Read for the same reason: ToggleAction flips this boolean whenever the helpers hash
        // changes during a content pass.
        this.$layoutRequest.getValue();
        return measureScope.layout(p2.o_2.g(size), p2.o_2.f(size), kotlin.collections.MapsKt.emptyMap(),
                new RangeLayoutBlock(this.$densityState, measurables));
    }

    public RangeMeasurePolicy(androidx.compose.runtime.MutableState remeasure, androidx.constraintlayout.compose.Measurer densityState, androidx.constraintlayout.compose.ConstraintSetForInlineDsl measure, int optimizationLevel,
            androidx.compose.runtime.MutableState layoutRequest) {
        this.$remeasure = remeasure;
        this.$densityState = densityState;
        this.$measure = measure;
        this.$optimizationLevel = optimizationLevel;
        this.$layoutRequest = layoutRequest;
    }
}
