package com.mirodor.app.ui.wifi_setup;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface WifiIntroFragmentInjector {
    void injectWifiIntroFragment(WifiIntroFragment fragment);
}
