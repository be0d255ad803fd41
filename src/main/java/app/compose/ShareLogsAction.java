/*
 * Wraps the screen's shareLogs callback as a Function0. TopAppBarContent remembers one, keyed on
 * shareLogs, and gives it to its last icon button.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ShareLogsAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> shareLogs;

    ShareLogsAction(kotlin.jvm.functions.Function0<Unit> shareLogs) {
        super(0);
        this.shareLogs = shareLogs;
    }

    public final void share() {
        shareLogs.invoke();
    }

    @Override
    public Object invoke() {
        share();
        return Unit.INSTANCE;
    }
}
