package customviews.compose;

/**
 * Reports the slider value to onRangeSet. This is the only place the callback is invoked.
 */
final class RangeSetAction extends wy.q_2 implements vy.a_2 {
    final vy.p_2<String, Integer, jy.c0_2> onRangeSet;
    final String deviceId;
    final r0.w0_2<Float> rangeValue;

    RangeSetAction(vy.p_2<? super String, ? super Integer, jy.c0_2> onRangeSet, String deviceId,
            r0.w0_2<Float> rangeValue) {
        super(0);
        this.onRangeSet = (vy.p_2<String, Integer, jy.c0_2>) onRangeSet;
        this.deviceId = deviceId;
        this.rangeValue = rangeValue;
    }

    public final void setRange() {
        // The slider shows the magnitude; the callback gets the negated value
        this.onRangeSet.invoke(this.deviceId, (int) SetRangeViewKt.readRangeValue(this.rangeValue) * -1);
    }

    @Override
    public Object invoke() {
        setRange();
        return jy.c0_2.a;
    }
}
