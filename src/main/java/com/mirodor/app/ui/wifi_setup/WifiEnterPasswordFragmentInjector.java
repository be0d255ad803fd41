/*
 * Injection entry point the fragment component is cast to on attach.
 */
package com.mirodor.app.ui.wifi_setup;

public interface WifiEnterPasswordFragmentInjector {
    void injectFragment(WifiEnterPasswordFragment fragment);
}
