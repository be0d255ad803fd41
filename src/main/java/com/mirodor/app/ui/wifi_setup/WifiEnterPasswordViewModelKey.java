package com.mirodor.app.ui.wifi_setup;

/**
 * Holds the fully qualified class name of {@link WifiEnterPasswordViewModel}.
 */
public final class WifiEnterPasswordViewModelKey {
    public static String getViewModelClassName() {
        // This is a plain string, so renaming or moving the ViewModel class needs it updated.
        return "com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel";    }
}
