/*
 * Returns the name from WifiFenceViewModelName.getViewModelName, throwing instead of returning
 * null.
 */
package com.mirodor.app.ui.wifi_setup;

public final class WifiStartViewModelKeys {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.mirodor.app.ui.wifi_setup.WifiFenceViewModelName.getViewModelName());
    }
}
