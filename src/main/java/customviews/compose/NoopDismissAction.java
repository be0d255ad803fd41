package customviews.compose;

/**
 * Serves as the do-nothing default for the SOS click handler; invoking it only returns Unit and
 * has no side effects.
 */
final class NoopDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public static final NoopDismissAction INSTANCE = new NoopDismissAction();

	NoopDismissAction() {
		super(0);
	}

	public final void execute() {}

	@Override
	public Object invoke() {
		execute();
		return kotlin.Unit.INSTANCE;
	}
}
