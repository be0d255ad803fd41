/*
 * Writes each value the slider reports into the shared range state through
 * SetRangeViewKt.writeRangeValue, so RangeContent recomposes with the new slider position. The
 * argument must be a Number.
 */
package customviews.compose;

final class SliderValueSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.compose.runtime.MutableState<Float> rangeValue;

    SliderValueSetter(androidx.compose.runtime.MutableState<Float> rangeValue) {
        super(1);
        this.rangeValue = rangeValue;
    }

    @Override
    public Object invoke(Object value) {
        this.onValueChange(((Number) value).floatValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void onValueChange(float value) {
        SetRangeViewKt.writeRangeValue(this.rangeValue, value);
    }
}
