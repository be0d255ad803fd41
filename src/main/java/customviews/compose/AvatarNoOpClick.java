package customviews.compose;

/**
 * Single shared instance used when onClick is omitted; invoking it does nothing.
 */
final class AvatarNoOpClick extends wy.q_2 implements vy.a_2 {
    public static final AvatarNoOpClick INSTANCE = new AvatarNoOpClick();

    AvatarNoOpClick() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return jy.c0_2.a;
    }
}
