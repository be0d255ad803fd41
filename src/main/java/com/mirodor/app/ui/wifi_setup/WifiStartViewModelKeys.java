package com.mirodor.app.ui.wifi_setup;

/**
 * The key is WifiFenceViewModelName's name passed through jw.c_2.d.
 */
public final class WifiStartViewModelKeys implements iy.a_2 {
    public static String getViewModelKey() {
        return jw.c_2.d(com.mirodor.app.ui.wifi_setup.WifiFenceViewModelName.getViewModelName());
    }
}
