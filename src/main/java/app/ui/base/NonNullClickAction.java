package app.ui.base;

import jy.c0_2;

import vy.a_2;

import wy.q_2;

/**
 * Wraps cta1Clicked. Unlike NullableClickAction, it has no null check.
 */
final class NonNullClickAction extends q_2 implements a_2 {
    final a_2<c0_2> callback;

    NonNullClickAction(a_2<c0_2> callback) {
        this.callback = callback;
        super(0);
    }

    public final void runCallback() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        runCallback();
        return c0_2.a;
    }
}
