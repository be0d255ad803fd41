package customviews.compose;

/**
 * Flips the boolean state that RangeMeasurePolicy reads, then calls the measure object with true.
 * RangeContent runs it when the helpers' hash changes.
 */
public final class ToggleAction extends wy.q_2 implements vy.a_2 {
    final r0.w0_2 $toggleState;
    final r2.p_2 $measure;

    public final void toggleState() {
        r0.w0_2 state = this.$toggleState;
        state.setValue(!(Boolean) state.getValue());
        this.$measure.j(true);
    }

    @Override
    public Object invoke() {
        this.toggleState();
        return jy.c0_2.a;
    }

    public ToggleAction(r0.w0_2 toggleState, r2.p_2 measure) {
        super(0);
        this.$toggleState = toggleState;
        this.$measure = measure;
    }
}
