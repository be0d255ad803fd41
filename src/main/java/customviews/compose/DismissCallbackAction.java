/*
 * Zero-argument wrapper that calls onDismiss. ConstraintLayoutContent remembers one per onDismiss
 * instance and passes it to the first button.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissCallbackAction extends Lambda implements Function0 {
    final Function0<Unit> onDismiss;

    DismissCallbackAction(Function0<Unit> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    public final void run() {
        this.onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
