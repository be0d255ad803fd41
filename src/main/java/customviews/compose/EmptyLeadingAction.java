package customviews.compose;

/**
 * Shared no-op used when onTopButtonSecondaryClick is omitted.
 */
final class EmptyLeadingAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyLeadingAction INSTANCE = new EmptyLeadingAction();

    EmptyLeadingAction() {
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
