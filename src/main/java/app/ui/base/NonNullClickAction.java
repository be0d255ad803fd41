/*
 * Wraps a click callback as a no-argument Kotlin function. It calls the callback directly, so a
 * null callback would fail at click time.
 */
package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NonNullClickAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    NonNullClickAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public final void runCallback() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        runCallback();
        return Unit.INSTANCE;
    }
}
