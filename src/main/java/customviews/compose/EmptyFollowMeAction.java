/*
 * No-op Function0 singleton used as CardOnMapDeviceCardPhase1's default onFollowMeAlertClick;
 * invoking it only returns kotlin.Unit.INSTANCE and touches no state.
 */
package customviews.compose;

final class EmptyFollowMeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyFollowMeAction INSTANCE = new EmptyFollowMeAction();

    EmptyFollowMeAction() {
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
