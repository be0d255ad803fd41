/*
 * Reports the chosen range. When invoked, it reads the shared slider state, truncates it to an
 * int, negates it, and passes the result with the device id to onRangeSet. RangeContent remembers
 * it keyed on all three captured values.
 */
package customviews.compose;

final class RangeSetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> onRangeSet;
    final String deviceId;
    final androidx.compose.runtime.MutableState<Float> rangeValue;

    RangeSetAction(kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onRangeSet, String deviceId,
            androidx.compose.runtime.MutableState<Float> rangeValue) {
        super(0);
        this.onRangeSet = (kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit>) onRangeSet;
        this.deviceId = deviceId;
        this.rangeValue = rangeValue;
    }

    /**
     * The cast binds tighter than the multiplication. For example, 72.6 becomes 72 and then -72,
     * so fractions drop toward zero before the sign flips.
     */
    public final void setRange() {
        // The slider shows the magnitude; the callback gets the negated value
        this.onRangeSet.invoke(this.deviceId, (int) SetRangeViewKt.readRangeValue(this.rangeValue) * -1);
    }

    @Override
    public Object invoke() {
        setRange();
        return kotlin.Unit.INSTANCE;
    }
}
