package customviews.compose;

/**
 * Shared no-op used when the card's onExpandClick is omitted.
 */
final class EmptyFollowAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyFollowAction INSTANCE = new EmptyFollowAction();

    EmptyFollowAction() {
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
