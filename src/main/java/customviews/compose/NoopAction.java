package customviews.compose;

/**
 * Serves as the do-nothing default for the LIVE click handler; invoking it only returns Unit.
 */
final class NoopAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public static final NoopAction INSTANCE = new NoopAction();

	NoopAction() {
		super(0);
	}

	public final void execute() {}

	@Override
	public Object invoke() {
		execute();
		return kotlin.Unit.INSTANCE;
	}
}
