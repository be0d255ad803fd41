package customviews.compose;

import java.util.List;

/**
 * Measure policy for the panel layout. It measures and places through one shared measurer
 * instance.
 */
public final class RangeMeasurePolicy implements v1.e0_2 {
    final r0.w0_2 $remeasure;
    final r2.a0_2 $densityState;
    final r2.p_2 $measure;
    final int $optimizationLevel;
    final r0.w0_2 $layoutRequest;

    @Override
    public final v1.f0_2 b(v1.g0_2 measureScope, List<? extends v1.d0_2> measurables, long constraints) {
        wy.p_2.j(measureScope, "$this$MeasurePolicy");
        wy.p_2.j(measurables, "measurables");
        // Read only for the read itself; the value is discarded. RangeContent writes this state on
        // every content pass, so removing the read changes what measurement depends on.
        this.$remeasure.getValue();
        long size = this.$densityState.i(constraints, measureScope.getLayoutDirection(), this.$measure, measurables,
                this.$optimizationLevel);
        // Also a read kept only for the read: ToggleAction flips this state, so measurement
        // depends on it too.
        this.$layoutRequest.getValue();
        return v1.g0_2.r0(measureScope, p2.o_2.g(size), p2.o_2.f(size), null,
                new RangeLayoutBlock(this.$densityState, measurables), 4, null);
    }

    public RangeMeasurePolicy(r0.w0_2 remeasure, r2.a0_2 densityState, r2.p_2 measure, int optimizationLevel,
            r0.w0_2 layoutRequest) {
        this.$remeasure = remeasure;
        this.$densityState = densityState;
        this.$measure = measure;
        this.$optimizationLevel = optimizationLevel;
        this.$layoutRequest = layoutRequest;
    }
}
