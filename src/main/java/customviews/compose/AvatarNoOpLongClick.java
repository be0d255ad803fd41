package customviews.compose;

/**
 * Single shared instance used when onLongClick is omitted; invoking it does nothing.
 */
final class AvatarNoOpLongClick extends wy.q_2 implements vy.a_2 {
    public static final AvatarNoOpLongClick INSTANCE = new AvatarNoOpLongClick();

    AvatarNoOpLongClick() {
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
