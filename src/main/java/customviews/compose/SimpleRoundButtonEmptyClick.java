package customviews.compose;

/**
 * Shared no-op that is used when SimpleRoundButton's onClick is defaulted, so a click does
 * nothing.
 */
final class SimpleRoundButtonEmptyClick extends wy.q_2 implements vy.a_2 {
    public static final SimpleRoundButtonEmptyClick instance;

    static  {
        SimpleRoundButtonEmptyClick simpleRoundButtonEmptyClick = new SimpleRoundButtonEmptyClick();
        instance = simpleRoundButtonEmptyClick;
    }

    SimpleRoundButtonEmptyClick() {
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
