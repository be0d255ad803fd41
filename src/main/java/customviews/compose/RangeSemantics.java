package customviews.compose;

/**
 * Semantics for the panel layout. It is built around the same measurer the measure policy uses.
 */
public final class RangeSemantics extends wy.q_2 implements vy.l_2 {
    final r2.a0_2 $densityState;

    @Override
    public Object invoke(Object semanticsReceiver) {
        this.applySemantics((b2.w_2) semanticsReceiver);
        return jy.c0_2.a;
    }

    public final void applySemantics(b2.w_2 semanticsReceiver) {
        wy.p_2.j(semanticsReceiver, "$this$semantics");
        r2.d0_2.a(semanticsReceiver, this.$densityState);
    }

    public RangeSemantics(r2.a0_2 densityState) {
        super(1);
        this.$densityState = densityState;
    }
}
