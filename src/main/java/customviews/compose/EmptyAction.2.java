/*
 * Zero-argument callback whose invoke runs the empty noOp and returns Unit; WifiFenceBadge passes
 * its shared INSTANCE as the surface click action.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    // Click handler that does nothing.
    public void noOp() {}

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
