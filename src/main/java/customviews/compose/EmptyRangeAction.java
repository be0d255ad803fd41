package customviews.compose;

/**
 * Shared no-op used when the card's onTimelineClick is omitted.
 */
final class EmptyRangeAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyRangeAction INSTANCE = new EmptyRangeAction();

    EmptyRangeAction() {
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
