package com.mirodor.app.ui.galrivik.wifialert;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface WifiAlertFragmentInjector {
    void injectWifiAlertFragment(WifiAlertFragment fragment);
}
