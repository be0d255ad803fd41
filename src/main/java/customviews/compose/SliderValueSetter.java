package customviews.compose;

/**
 * Slider value callback. It writes the raw float straight into the shared range state, with no
 * rounding.
 */
final class SliderValueSetter extends wy.q_2 implements vy.l_2 {
    final r0.w0_2<Float> rangeValue;

    SliderValueSetter(r0.w0_2<Float> rangeValue) {
        super(1);
        this.rangeValue = rangeValue;
    }

    @Override
    public Object invoke(Object value) {
        this.onValueChange(((Number) value).floatValue());
        return jy.c0_2.a;
    }

    public final void onValueChange(float value) {
        SetRangeViewKt.writeRangeValue(this.rangeValue, value);
    }
}
