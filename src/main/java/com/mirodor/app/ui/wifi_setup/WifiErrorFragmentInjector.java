/*
 * Declares the single hook that fills a WifiErrorFragment's dependencies.
 */
package com.mirodor.app.ui.wifi_setup;

public interface WifiErrorFragmentInjector {
    void inject(WifiErrorFragment wifiErrorFragment);
}
