package app.ui.base;

import jy.c0_2;

import vy.a_2;

import wy.q_2;

/**
 * Wraps cta2Clicked and invokes it without a null check.
 */
final class ClickAction extends q_2 implements a_2 {
    final a_2<c0_2> callback;

    ClickAction(a_2<c0_2> callback) {
        this.callback = callback;
        super(0);
    }

    public final void onClick() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return c0_2.a;
    }
}
