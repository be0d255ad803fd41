package com.mirodor.app.ui.device_activity;

public final class DeviceActivityViewModelKey implements iy.a_2 {

    /**
     * The key is derived from the class-name string in DeviceActivityViewModelName.
     */
    public static String getKey() {
        return jw.c_2.d(DeviceActivityViewModelName.getClassName());
    }
}
