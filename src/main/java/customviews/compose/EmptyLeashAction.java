package customviews.compose;

/**
 * Shared no-op that the card surface always uses for taps.
 */
final class EmptyLeashAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyLeashAction INSTANCE = new EmptyLeashAction();

    EmptyLeashAction() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object invoke() {
        noop();
        return jy.c0_2.a;
    }
}
