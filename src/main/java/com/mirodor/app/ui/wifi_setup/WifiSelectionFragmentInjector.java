/*
 * Declares the single hook that fills a WifiSelectionFragment's dependencies.
 */
package com.mirodor.app.ui.wifi_setup;

public interface WifiSelectionFragmentInjector {
    void inject(WifiSelectionFragment wifiSelectionFragment);
}
