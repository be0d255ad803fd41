package customviews.compose;

/**
 * Shared no-op used when the card's onAvatarRowClick is omitted.
 */
final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object invoke() {
        noop();
        return kotlin.Unit.INSTANCE;
    }
}
