package com.mirodor.app.ui.emergency_mode;

import jy.c0_2;

/**
 * A lambda implementation of the confirm click action.
 */
final class ConfirmClickAction extends wy.q_2 implements vy.a_2 {
    /**
     * Each invoke calls the callback captured at construction; a different callback needs a new
     * instance.
     */
    final vy.a_2<c0_2> confirmButtonClicked;

    ConfirmClickAction(vy.a_2<c0_2> confirmButtonClicked) {
        super(0);
        this.confirmButtonClicked = confirmButtonClicked;
    }

    public final void onClick() {
        confirmButtonClicked.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return c0_2.a;
    }
}
