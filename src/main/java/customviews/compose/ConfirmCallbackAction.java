/*
 * Zero-argument wrapper that calls onConfirm. ConstraintLayoutContent remembers one per onConfirm
 * instance and passes it to the second button.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmCallbackAction extends Lambda implements Function0 {
    final Function0<Unit> onConfirm;

    ConfirmCallbackAction(Function0<Unit> onConfirm) {
        super(0);
        this.onConfirm = onConfirm;
    }

    public final void run() {
        this.onConfirm.invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
