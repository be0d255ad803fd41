/*
 * No-op Function0 singleton that CardOnMapDeviceCardPhase1 gives to
 * androidx.compose.foundation.a_2.e for the card itself; invoke returns kotlin.Unit.INSTANCE.
 */
package customviews.compose;

final class EmptyLeashAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyLeashAction INSTANCE = new EmptyLeashAction();

    EmptyLeashAction() {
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
