package customviews.compose;

/**
 * Shared no-op used when onFollowMeAlertClick is omitted.
 */
final class EmptyFollowMeAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyFollowMeAction INSTANCE = new EmptyFollowMeAction();

    EmptyFollowMeAction() {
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
