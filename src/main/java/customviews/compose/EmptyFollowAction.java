/*
 * No-op Function0 singleton used as CardOnMapDeviceCardPhase1's default onExpandClick; invoking it
 * only returns kotlin.Unit.INSTANCE and touches no state.
 */
package customviews.compose;

final class EmptyFollowAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyFollowAction INSTANCE = new EmptyFollowAction();

    EmptyFollowAction() {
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
