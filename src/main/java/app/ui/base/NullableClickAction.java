package app.ui.base;

import jy.c0_2;

import vy.a_2;

import wy.q_2;

/**
 * Handler for the text button; mainCtaClicked defaults to null.
 */
final class NullableClickAction extends q_2 implements a_2 {
    final a_2<c0_2> callback;

    NullableClickAction(a_2<c0_2> callback) {
        this.callback = callback;
        super(0);
    }

    public final void invokeCallback() {
        a_2<c0_2> fun = this.callback;
        // A null callback makes the tap do nothing.
        if (fun != null) {
            fun.invoke();
        }
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return c0_2.a;
    }
}
