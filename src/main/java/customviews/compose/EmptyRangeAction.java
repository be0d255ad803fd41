/*
 * No-op Function0 singleton used as CardOnMapDeviceCardPhase1's default onTimelineClick; invoking
 * it only returns kotlin.Unit.INSTANCE and touches no state.
 */
package customviews.compose;

final class EmptyRangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyRangeAction INSTANCE = new EmptyRangeAction();

    EmptyRangeAction() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object invoke() {
        noop();
        return kotlin.Unit.INSTANCE;
    }
}
