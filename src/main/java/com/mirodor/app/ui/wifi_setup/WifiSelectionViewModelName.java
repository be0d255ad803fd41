/*
 * Returns the view model's fully qualified class name as a constant string.
 */
package com.mirodor.app.ui.wifi_setup;

public final class WifiSelectionViewModelName {
    public static String getViewModelName() {
        return "com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel";
    }
}
