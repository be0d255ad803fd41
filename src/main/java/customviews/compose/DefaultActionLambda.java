/*
 * Provides a shared do-nothing zero-argument action. SetRange uses INSTANCE in place of onDismiss
 * when the caller leaves that argument defaulted.
 */
package customviews.compose;

final class DefaultActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultActionLambda INSTANCE = new DefaultActionLambda();

    DefaultActionLambda() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return kotlin.Unit.INSTANCE;
    }
}
