/*
 * Wraps a click callback that may be null as a no-argument Kotlin function. When the callback is
 * null, a click does nothing; otherwise the callback runs once.
 */
package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NullableClickAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    NullableClickAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public final void invokeCallback() {
        Function0<Unit> fun = this.callback;
        // This is reached when the text button's text was given but its action was left to its
        // null default.
        if (fun != null) {
            fun.invoke();
        }
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
