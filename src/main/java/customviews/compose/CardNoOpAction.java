package customviews.compose;

/**
 * Single shared instance used when onClick is omitted; invoking it does nothing.
 */
final class CardNoOpAction extends wy.q_2 implements vy.a_2 {
    public static final CardNoOpAction INSTANCE = new CardNoOpAction();

    CardNoOpAction() {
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
