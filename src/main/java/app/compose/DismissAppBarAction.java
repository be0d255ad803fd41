/*
 * Wraps a no-argument callback as a Kotlin Function0. invoke runs onDismiss through dismiss and
 * returns Unit. NavigationIconContent remembers one of these for the back icon.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class DismissAppBarAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> onDismiss;

    DismissAppBarAction(kotlin.jvm.functions.Function0<Unit> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    public final void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
