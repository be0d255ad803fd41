package customviews.compose;

/**
 * Shared no-op used when the card's onRingClick is omitted.
 */
final class EmptyTrailingAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyTrailingAction INSTANCE = new EmptyTrailingAction();

    EmptyTrailingAction() {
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
