package app.compose;

import jy.c0_2;

import wy.q_2;

/**
 * Wraps shareLogs; TopAppBarContent keeps one instance for each shareLogs value.
 */
final class ShareLogsAction extends q_2 implements vy.a_2 {
    final vy.a_2<c0_2> shareLogs;

    ShareLogsAction(vy.a_2<c0_2> shareLogs) {
        super(0);
        this.shareLogs = shareLogs;
    }

    public final void share() {
        shareLogs.invoke();
    }

    @Override
    public Object invoke() {
        share();
        return c0_2.a;
    }
}
