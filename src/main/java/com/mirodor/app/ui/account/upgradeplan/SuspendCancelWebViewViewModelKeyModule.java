package com.mirodor.app.ui.account.upgradeplan;

public final class SuspendCancelWebViewViewModelKeyModule implements iy.a_2 {
    /**
     * The key comes from the class-name literal, not from the class itself.
     */
    public static String provideViewModelKey() {
        return jw.c_2.d(
            SuspendCancelWebViewViewModelName.getViewModelClassName());
    }
}
