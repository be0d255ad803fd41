package com.mirodor.app.ui.account.upgradeplan;

public final class TokenSource implements iy.a_2 {
    public static String getToken() {
        return jw.c_2.d(UpgradePlanViewModelName.getViewModelClassName());
    }
}
