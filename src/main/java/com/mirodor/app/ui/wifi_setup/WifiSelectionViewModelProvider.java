package com.mirodor.app.ui.wifi_setup;

public final class WifiSelectionViewModelProvider implements iy.a_2 {
    /**
     * The key is derived from the name string, so that string must track the class name.
     */
    public static String getViewModelKey() {
        return jw.c_2.d(WifiSelectionViewModelName.getViewModelName());
    }
}
