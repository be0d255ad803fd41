package customviews.compose;

/**
 * Shared no-op used when onTopButtonPrimaryClick is omitted.
 */
final class EmptyBoundsAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyBoundsAction INSTANCE = new EmptyBoundsAction();

    EmptyBoundsAction() {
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
