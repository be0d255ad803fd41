package com.mirodor.app.ui.wifi_setup;

public final class HomeWifiHealthCheckViewModelProvider implements iy.a_2 {
    public static String getViewModelKey() {
        // The key is derived from the name string, so that string must track the class name.
        return jw.c_2.d(HomeWifiHealthCheckViewModelName.getViewModelName());
    }
}
