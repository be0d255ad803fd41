package com.mirodor.app.ui.wifi_setup;

/**
 * Injects the dependencies for WifiStartFragment.
 */
public interface WifiStartFragmentInjector {
  /**
   * Injects the dependencies for WifiStartFragment.
   *
   * @param fragment to inject.
   */
  void injectWifiStartFragment(WifiStartFragment fragment);
}
