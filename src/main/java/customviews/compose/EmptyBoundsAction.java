/*
 * No-op Function0 singleton; CardOnMapDeviceCardPhase1 passes INSTANCE as the default
 * onTopButtonPrimaryClick, and invoke simply returns kotlin.Unit.INSTANCE.
 */
package customviews.compose;

final class EmptyBoundsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyBoundsAction INSTANCE = new EmptyBoundsAction();

    EmptyBoundsAction() {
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
