/*
 * Wraps a click callback as a no-argument Kotlin function; invoking it calls the callback, which
 * must be non-null, and returns Unit.
 */
package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClickAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    ClickAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public final void onClick() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
