package customviews.compose;

/**
 * Default LIVE click handler. It does nothing.
 */
final class NoopAction extends wy.q_2 implements vy.a_2 {
	public static final NoopAction INSTANCE = new NoopAction();

	NoopAction() {
		super(0);
	}

	public final void execute() {}

	@Override
	public Object invoke() {
		execute();
		return jy.c0_2.a;
	}
}
