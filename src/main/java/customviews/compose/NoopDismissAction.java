package customviews.compose;

/**
 * Default SOS click handler. It does nothing, the same as NoopAction.
 */
final class NoopDismissAction extends wy.q_2 implements vy.a_2 {
	public static final NoopDismissAction INSTANCE = new NoopDismissAction();

	NoopDismissAction() {
		super(0);
	}

	public final void execute() {}

	@Override
	public Object invoke() {
		execute();
		return jy.c0_2.a;
	}
}
