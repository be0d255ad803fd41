package app.compose;

import jy.c0_2;

import wy.q_2;

/**
 * Forwards to the onDismiss callback it was built with, checking and caching nothing.
 */
final class DismissAppBarAction extends q_2 implements vy.a_2 {
    final vy.a_2<c0_2> onDismiss;

    DismissAppBarAction(vy.a_2<c0_2> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    public final void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        dismiss();
        return c0_2.a;
    }
}
